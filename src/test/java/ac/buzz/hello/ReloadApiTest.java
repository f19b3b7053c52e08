/*
 * Starts a Host in a fresh folder, changes the plugin either by editing its YAML files or through
 * WrappedHandle, and then checks that the change reaches the registry's template checks, each
 * player's own copies of them and the GUI menus. The first test saves checks.yml and
 * check_settings.yml and then calls reloadChecks. It then sends packets through the host so that
 * the edited autoclicker maximum shows up as exactly one violation. The second test uses
 * WrappedHandle alone and reads the saved file back from disk. Each test must assign host before
 * anything else, since stop calls it after every test.
 */
package ac.buzz.hello;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.comphenix.protocol.PacketType;
import java.io.File;
import java.util.UUID;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.inventory.ClickType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.syronex.anticheat.AntiCheat;
import org.syronex.anticheat.check.Check;

/**
 * reloadChecks reads the edited files into every player's checks; WrappedHandle, the API for other
 * plugins, reads and changes checks, settings and players' alerts.
 */
class ReloadApiTest {

    /**
     * JUnit gives each test its own directory, so files written by one test never reach another.
     */
    @TempDir
    File folder;

    private Host host;

    @AfterEach
    void stop() {
        // Relies on the test having assigned host with Host.start before it did anything else.
        this.host.stop();
    }

    /**
     * Grants the two permissions that the menu helper and the tests rely on before they run "/buzz
     * gui" as this player.
     */
    private CraftPlayer staff(String name) {
        CraftPlayer player = this.host.join(name);
        player.addPermission("buzz.command");
        player.addPermission("buzz.gui");
        return player;
    }

    /**
     * Points at the plugin's own data folder, so the files saved here are the ones reloadChecks
     * and the WrappedHandle setters work with.
     */
    private File file(String name) {
        return new File(this.host.plugin.getDataFolder(), name + ".yml");
    }

    /** The name the menu of the given slot and submenu shows after a fresh "/buzz gui". */
    private static String menu(CraftPlayer player, int submenu, int slot) {
        // Opening the menu again on each call keeps the result from depending on a submenu left
        // open by an earlier call.
        player.performCommand("buzz gui");
        // The tests click 13 to reach the check list and 16 to reach the settings page holding the
        // autoban entry.
        player.click(submenu, ClickType.LEFT);
        return player.getOpenInventory().getTopInventory().getItem(slot).getItemMeta().getDisplayName();
    }

    @Test
    void reloadPushesEditedChecksYmlAndCheckSettingsIntoPlayersChecks() throws Exception {
        this.host = Host.start(this.folder);
        CraftPlayer player = staff("Clicker");
        // The player's own set of checks, kept apart from the registry's template; a reload has to
        // change both.
        WrappedCraftPlayer checks = AntiCheat.getInstance().getPlayerData().get(player).getChecks();
        Check own = (Check) checks.get(WrappedCraftEquipmentSlot.class);
        // The second template check is the one only disabled in the file; its index 1 matches slot
        // 1 in menu(player, 13, 1) below.
        Check other = AntiCheat.getInstance().getCheckRegistry().getTemplate().getAll().get(1);
        String key = own.getDebugKey();

        YamlConfiguration settings = YamlConfiguration.loadConfiguration(file("check_settings"));
        // A plain edit: the default is 20.0, the file gets a whole number.
        settings.set("combat.autoclicker.a.max", 5);
        settings.save(file("check_settings"));
        YamlConfiguration yml = YamlConfiguration.loadConfiguration(file("checks"));
        // Each edited value differs from the current one, so the asserts can only pass if the
        // reload really read the file.
        yml.set(key + ".punish-vl", 42);
        yml.set(key + ".punish", !own.isPunishable());
        yml.set(key + ".punish-type", own.getPunishment().opposite().name());
        yml.set(other.getDebugKey() + ".enabled", false);
        yml.save(file("checks"));
        // Captured before the reload, because afterwards own already holds the new values.
        boolean punish = !own.isPunishable();
        org.syronex.anticheat.check.Packet type = own.getPunishment().opposite();

        AntiCheat.getInstance().reloadChecks();

        Check template = (Check) AntiCheat.getInstance().getCheckRegistry().getTemplate().get(WrappedCraftEquipmentSlot.class);
        // Both the template and the player's existing copy are checked: the reload must reach
        // checks that players already hold, not only the registry.
        for (Check check : new Check[]{own, template}) {
            assertEquals(42, check.getPunishVl());
            assertEquals(punish, check.isPunishable());
            assertEquals(type, check.getPunishment());
        }
        assertFalse(other.isActive());
        assertFalse(((Check) checks.get(other.getClass())).isActive());
        // A disabled check's menu name starts with §c; the second test shows that an enabled one
        // starts with §a.
        assertEquals("§c" + other.getDescription(), menu(player, 13, 1));

        // 10 clicks a second now pass the edited maximum of 5 (the default 20 let them through): one
        // violation after 50 delays (the first swing, 12 packets after the join, is not one).
        checks.getAll().forEach(check -> check.setActive(check == own));
        // The value is read after every check but own was switched off, so the assert below
        // measures only own's reaction to these packets.
        double before = own.getValue();
        // Twelve FLYING packets come first, so the first swing lands after them, as the comment
        // above requires.
        for (int i = 0; i < 12; i++) {
            this.host.send(player, PacketType.Play.Client.FLYING, packet -> { });
        }
        // Each round is two FLYING packets and then one swing, so 51 swings give the 50 delays the
        // comment above counts, each two flying packets long.
        for (int swing = 0; swing < 51; swing++) {
            this.host.send(player, PacketType.Play.Client.FLYING, packet -> { });
            this.host.send(player, PacketType.Play.Client.FLYING, packet -> { });
            this.host.send(player, PacketType.Play.Client.ARM_ANIMATION, packet -> { });
        }
        // An exact equality: a second flag from the same run would fail it as surely as none.
        assertEquals(before + 1.0, own.getValue());
    }

    @Test
    void wrappedHandleReadsAndChangesChecksSettingsAndAlerts() {
        this.host = Host.start(this.folder);
        CraftPlayer player = staff("Api");
        UUID uuid = player.getUniqueId();
        // Built with no arguments, yet it acts on AntiCheat's live objects, which is why the
        // asserts below read the template and the player's check directly.
        WrappedHandle api = new WrappedHandle();
        Check template = AntiCheat.getInstance().getCheckRegistry().getTemplate().getAll().get(0);
        Check own = (Check) AntiCheat.getInstance().getPlayerData().get(player).getChecks().get(template.getClass());
        // The key is upper-cased, so the lookups by WrappedHandle must match it whatever its case.
        String key = template.getDebugKey().toUpperCase();
        boolean enabled = template.isActive();

        assertEquals(enabled, api.isEnabled(key));
        assertEquals(template.getPunishVl(), api.getPunishVl(key));
        // An unknown name gives -1 for the VL and false for enabled rather than an exception.
        assertEquals(-1, api.getPunishVl("NoSuchCheck"));
        assertFalse(api.isEnabled("NoSuchCheck"));
        // Both settings start as true with the default files written by Host.start.
        assertTrue(api.isAutobanEnabled());
        assertTrue(api.isSetbackEnabled());

        // A single setter call changes both the template and the player's copy, as the next two
        // asserts show.
        api.setEnabled(key, !enabled);
        api.setPunishVl(key, 9);
        assertEquals(!enabled, template.isActive());
        assertEquals(!enabled, own.isActive());
        assertEquals(9, own.getPunishVl());
        assertEquals(9, api.getPunishVl(key));
        // Slot 0 of submenu 13 shows the first template; after the flip, a check that was enabled
        // reads §c and one that was disabled reads §a.
        assertEquals((enabled ? "§c" : "§a") + template.getDescription(), menu(player, 13, 0));

        api.setAutobanEnabled(false);
        api.setSetbackEnabled(false);
        assertFalse(api.isAutobanEnabled());
        assertFalse(api.isSetbackEnabled());
        // Read from disk, which shows that the setters save check_settings.yml at once.
        YamlConfiguration settings = YamlConfiguration.loadConfiguration(file("check_settings"));
        // A default of true means that this passes only if the key is present and false, not
        // merely absent.
        assertFalse(settings.getBoolean("autoban", true));
        assertFalse(settings.getBoolean("move.setback", true));
        // Slot 12 of the settings page reflects the autoban value just saved.
        assertEquals("§7Autobans: §cDisabled", menu(player, 16, 12));

        boolean alerts = api.hasAlerts(uuid);
        // The Player and UUID overloads of both setAlerts and hasAlerts are each used once, so
        // every form is covered.
        api.setAlerts(player, !alerts);
        assertEquals(!alerts, api.hasAlerts(uuid));
        // The alert state lives in the violation handler's set of UUIDs, which WrappedHandle
        // changes directly.
        assertEquals(!alerts, AntiCheat.getInstance().getViolationHandler().getAlerts().contains(uuid));
        api.setAlerts(uuid, alerts);
        assertEquals(alerts, api.hasAlerts(player));

        // An exemption set by UUID is seen both through the Player overload and in the player's
        // data.
        api.setExempt(uuid, true);
        assertTrue(api.isExempt(player));
        assertTrue(AntiCheat.getInstance().getPlayerData().get(player).isExempt());
    }
}
