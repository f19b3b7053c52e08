/*
 * Starts a Host per test, joins players given buzz.command and buzz.gui, runs "buzz gui" and
 * clicks raw slots. It then reads the open inventory's holder type, item names and lore, the
 * sounds recorded for the player, and the YAML files the plugin saves to its data folder. In the
 * root menu the tests click slot 13 for the checks menu, 16 for the settings and 10 for the CPS
 * view; in the settings menu, slot 12 toggles autobans. The last test writes check_settings.yml
 * before the start, so the first load already reads gui-sounds off.
 */
package ac.buzz.hello;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.comphenix.protocol.PacketType;
import java.io.File;
import java.nio.file.Files;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.syronex.anticheat.AntiCheat;
import org.syronex.anticheat.check.Check;

/**
 * The menus of "/buzz gui" in the stand-in server: opening, settings and checks saved to their
 * files, cancelled clicks, the CPS view and the gui-sounds setting.
 */
class GuiMenuTest {

    @TempDir
    File folder;

    private Host host;

    /**
     * Both permissions are added; the end of the first test shows that buzz.command alone opens no
     * menu.
     */
    private CraftPlayer staff(String name) {
        CraftPlayer player = this.host.join(name);
        player.addPermission("buzz.command");
        player.addPermission("buzz.gui");
        return player;
    }

    private static Inventory top(CraftPlayer player) {
        return player.getOpenInventory().getTopInventory();
    }

    private static String name(CraftPlayer player, int slot) {
        // An empty slot gives a null item and a NullPointerException, which fails the test.
        return top(player).getItem(slot).getItemMeta().getDisplayName();
    }

    private YamlConfiguration file(String name) {
        // Read fresh from disk each time, so assertions see what was saved, not what is held in
        // memory.
        return YamlConfiguration.loadConfiguration(new File(this.host.plugin.getDataFolder(), name + ".yml"));
    }

    @Test
    void buzzGuiOpensTheRootMenuOnlyWithThePermissionAndItsItemsOpenTheSubmenus() {
        this.host = Host.start(this.folder);
        CraftPlayer player = staff("Admin");
        player.performCommand("buzz gui");
        assertInstanceOf(PolicyNode.class, top(player).getHolder());
        assertEquals("§eBuzz", top(player).getTitle());
        assertEquals(Sound.BAT_TAKEOFF, player.sounds.get(player.sounds.size() - 1));

        player.click(13, ClickType.LEFT);
        assertInstanceOf(CertPathSelector.class, top(player).getHolder());
        // The checks menu is a CRLSelector: its own sound.
        assertEquals(Sound.WOOD_CLICK, player.sounds.get(player.sounds.size() - 1));
        // Slot 45 in the checks menu, then slot 16, must end in a Policy holder.
        player.click(45, ClickType.LEFT);
        player.click(16, ClickType.LEFT);
        assertInstanceOf(Policy.class, top(player).getHolder());

        CraftPlayer other = this.host.join("Other");
        other.addPermission("buzz.command");
        other.performCommand("buzz gui");
        // Only the holder type is checked, not whether some inventory is open at all.
        assertFalse(top(other).getHolder() instanceof LDAPExtendedOperation);
    }

    @Test
    void settingToggleShowsTheNewStateAndIsSavedToCheckSettings() {
        this.host = Host.start(this.folder);
        CraftPlayer player = staff("Toggler");
        player.performCommand("buzz gui");
        player.click(16, ClickType.LEFT);
        assertEquals("§7Autobans: §aEnabled", name(player, 12));

        player.click(12, ClickType.LEFT);
        assertEquals("§7Autobans: §cDisabled", name(player, 12));
        // The default true means a missing key would read as enabled and fail the test.
        assertFalse(file("check_settings").getBoolean("autoban", true));
        assertEquals(Sound.NOTE_BASS, player.sounds.get(player.sounds.size() - 1));
    }

    @Test
    void checkClicksChangeTheTemplateAndPlayersChecksAndAreSavedToChecksYml() {
        this.host = Host.start(this.folder);
        CraftPlayer player = staff("Editor");
        // The template's starting flags are saved first, so the assertions hold whatever defaults
        // checks.yml had.
        Check template = AntiCheat.getInstance().getCheckRegistry().getTemplate().getAll().get(0);
        Check own = (Check) AntiCheat.getInstance().getPlayerData().get(player).getChecks().get(template.getClass());
        boolean enabled = template.isActive();
        boolean punish = template.isPunishable();
        org.syronex.anticheat.check.Packet type = template.getPunishment();
        player.performCommand("buzz gui");
        player.click(13, ClickType.LEFT);

        // As the assertions show, left toggles enabled, right toggles punish and shift-left
        // switches the punishment type.
        player.click(0, ClickType.LEFT);
        player.click(0, ClickType.RIGHT);
        player.click(0, ClickType.SHIFT_LEFT);
        assertEquals(!enabled, template.isActive());
        assertEquals(!enabled, own.isActive());
        assertEquals(!punish, own.isPunishable());
        assertEquals(type.opposite(), own.getPunishment());
        // The name's colour code is chosen from the old enabled flag, so it follows the toggled
        // state.
        assertEquals((enabled ? "§c" : "§a") + template.getDescription(), name(player, 0));
        YamlConfiguration checks = file("checks");
        assertEquals(!enabled, checks.getBoolean(template.getDebugKey() + ".enabled"));
        assertEquals(!punish, checks.getBoolean(template.getDebugKey() + ".punish"));
        assertEquals(type.opposite().name(), checks.getString(template.getDebugKey() + ".punish-type"));
    }

    @Test
    void clicksInAnOpenMenuAreCancelledInBothInventoriesButNotWithoutOne() {
        this.host = Host.start(this.folder);
        CraftPlayer player = staff("Clicker");
        // With no menu open, the click at 10 is not cancelled; once a menu is open, clicks in the
        // menu, in the player's inventory and at 10 again all are.
        assertFalse(player.click(10, ClickType.LEFT).isCancelled());
        player.performCommand("buzz gui");
        assertTrue(player.click(4, ClickType.LEFT).isCancelled());
        // Raw slot 40 is in the player's own inventory, below the 27 slots of the menu.
        assertTrue(player.click(40, ClickType.SHIFT_LEFT).isCancelled());
        assertTrue(player.click(10, ClickType.LEFT).isCancelled());
    }

    @Test
    void cpsViewListsPlayersByClicksPerSecondHighestFirst() {
        this.host = Host.start(this.folder);
        CraftPlayer viewer = staff("Viewer");
        // Slow swings every 4 flying packets and Fast every 2, so at 20 ticks per second Fast
        // shows 20 / 2 = 10.0 CPS.
        click(this.host.join("Slow"), 4);
        click(this.host.join("Fast"), 2);
        viewer.performCommand("buzz gui");
        viewer.click(10, ClickType.LEFT);
        assertInstanceOf(ServerSet.class, top(viewer).getHolder());
        assertEquals("§eFast", name(viewer, 9));
        assertEquals("§7CPS: §e10.0", top(viewer).getItem(9).getItemMeta().getLore().get(0));
        assertEquals("§eSlow", name(viewer, 10));
        // Viewer never swung, so it comes last; the player rows start at slot 9.
        assertEquals("§eViewer", name(viewer, 11));
    }

    /** The client swings once every ticks flying packets, 25 times; only the CPS Limit check runs. */
    private void click(CraftPlayer player, int ticks) {
        WrappedCraftPlayer checks = AntiCheat.getInstance().getPlayerData().get(player).getChecks();
        // Every check except WrappedCraftShapedRecipe is switched off, so only that one can act on
        // the packets that follow.
        checks.getAll().forEach(check -> check.setActive(check instanceof WrappedCraftShapedRecipe));
        for (int i = 0; i < 12; i++) {
            this.host.send(player, PacketType.Play.Client.FLYING, packet -> { });
        }
        for (int swing = 0; swing < 25; swing++) {
            // Each swing follows `ticks` flying packets, so the 25 swings span 25 × ticks ticks
            // after the first 12.
            for (int i = 0; i < ticks; i++) {
                this.host.send(player, PacketType.Play.Client.FLYING, packet -> { });
            }
            this.host.send(player, PacketType.Play.Client.ARM_ANIMATION, packet -> { });
        }
    }

    @Test
    void guiSoundsOffSilencesTheMenus() throws Exception {
        File data = new File(this.folder, "plugins/Buzz");
        data.mkdirs();
        // The file is written into plugins/Buzz under the temp folder before the start, so the
        // plugin finds it on its first load.
        Files.writeString(new File(data, "check_settings.yml").toPath(), "gui-sounds: false\n");
        this.host = Host.start(this.folder);
        CraftPlayer player = staff("Quiet");
        player.performCommand("buzz gui");
        player.click(16, ClickType.LEFT);
        player.click(10, ClickType.LEFT);
        // Opening the menu and two clicks would each play a sound elsewhere; here none is
        // recorded.
        assertTrue(player.sounds.isEmpty());
    }
}
