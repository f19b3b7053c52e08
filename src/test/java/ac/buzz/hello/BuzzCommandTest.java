/*
 * Runs "/buzz" lines through the server's command map as a permitted staff player, an unpermitted
 * target player and the console, and compares the texts each sender receives. Each test starts a
 * fresh Host in a temporary folder, so permissions, exemptions and edited message files never
 * carry over between tests.
 */
package ac.buzz.hello;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.command.CraftConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.syronex.anticheat.AntiCheat;

/**
 * "/buzz" and its sub-commands, run through the server's command map by players and the console.
 */
class BuzzCommandTest {

    private static final String NO_PERMISSION = "\u00A7cYou do not have permission to use this command.";
    private static final String HELP_LINE = PacketPlayInTabComplete.GOLD + "/buzz help" + PacketPlayInTabComplete.GRAY
            + " - " + PacketPlayInTabComplete.YELLOW + "Displays a help menu";

    @TempDir
    File folder;

    private Host host;
    private CraftConsoleCommandSender console;
    private CraftPlayer staff;
    private CraftPlayer target;

    @BeforeEach
    void start() {
        this.host = Host.start(this.folder);
        this.console = this.host.server.getConsoleSender();
        // Staff gets the base, help and bypass permissions; Target gets none, so it shows each
        // refusal.
        this.staff = this.host.join("Staff");
        this.target = this.host.join("Target");
        Arrays.asList("buzz.command", "buzz.help", "buzz.bypass").forEach(this.staff::addPermission);
    }

    /**
     * Clears earlier messages so only this command's output counts, and asserts that the command
     * map knew the line. Lines are joined with "|", and null means the sender got nothing.
     */
    private String run(CraftPlayer player, String line) {
        player.messages.clear();
        assertTrue(this.host.server.dispatchCommand(player, line));
        return player.messages.isEmpty() ? null : String.join("|", player.messages);
    }

    private String console(String line) {
        this.console.messages.clear();
        assertTrue(this.host.server.dispatchCommand(this.console, line));
        return this.console.messages.isEmpty() ? null : String.join("|", this.console.messages);
    }

    @Test
    void helpListsTheSubCommandsForBareUnknownAndHelp() {
        String help = run(this.staff, "buzz");
        assertTrue(help.contains(HELP_LINE), help);
        assertTrue(help.contains("/buzz exempt") && help.contains("Exempts <player> from the anticheat"), help);
        assertTrue(help.contains("/buzz gui") && help.contains("Opens the gui"), help);
        // A bare "buzz", "help", an unknown name and the "anticheat" alias all produce the same
        // help text.
        assertEquals(help, run(this.staff, "buzz help"));
        assertEquals(help, run(this.staff, "buzz NoSuch"));
        assertEquals(help, run(this.staff, "anticheat help"));
    }

    @Test
    void permissionsAreTheBaseOneThenTheSubCommandsAndUnknownNamesUseHelps() {
        // Without buzz.command even the bare command is refused.
        assertEquals(NO_PERMISSION, run(this.target, "buzz"));
        this.target.addPermission("buzz.command");
        // buzz.command alone is not enough: help and unknown names show the help, which needs
        // buzz.help.
        assertEquals(NO_PERMISSION, run(this.target, "buzz help"));
        assertEquals(NO_PERMISSION, run(this.target, "buzz nosuch"));
        assertEquals(NO_PERMISSION, run(this.target, "buzz exempt Staff"));
        this.target.addPermission("buzz.help");
        assertTrue(run(this.target, "buzz nosuch").contains(HELP_LINE));
        // With buzz.help, exempt is still refused, so it has a permission of its own.
        assertEquals(NO_PERMISSION, run(this.target, "buzz exempt Staff"));
    }

    @Test
    void theTextsComeFromTheMessagesFile() throws Exception {
        File file = new File(AntiCheat.getInstance().getDataFolder(), "messages.yml");
        YamlConfiguration messages = YamlConfiguration.loadConfiguration(file);
        assertEquals("&cYou do not have permission to use this command.", messages.getString("no-permission"));
        messages.set("no-permission", "&4Nope");
        messages.save(file);
        // The reload rereads messages.yml, so the edited text is used from the next command on.
        AntiCheat.getInstance().reloadChecks();
        assertEquals("\u00A74Nope", run(this.target, "buzz"));
    }

    @Test
    void theDataFlagLetsAPlayerPassAndAPlayerWithoutDataGetsNoAnswer() {
        // With this flag set, Target sees the help even though it holds none of the permissions.
        AntiCheat.getInstance().getPlayerData().get(this.target).setInfoShown(true);
        assertTrue(run(this.target, "buzz help").contains(HELP_LINE));

        AntiCheat.getInstance().getPlayerData().remove(this.staff);
        // With no player data the command still counts as handled but sends nothing back.
        assertNull(run(this.staff, "buzz help"));
    }

    @Test
    void exemptTogglesAPlayerAndResetsTheBuffersOfItsChecks() {
        PacketPlayOutWindowItems data = AntiCheat.getInstance().getPlayerData().get(this.target);
        org.syronex.anticheat.check.Check check = data.getChecks().getAll().get(0);
        // Gives the first check a non-zero buffer, so the reset on exempting can be seen.
        check.setBuffer(3.0);

        assertEquals("\u00A7eTarget \u00A77is now exempt from the anticheat.", run(this.staff, "buzz exempt Target"));
        assertTrue(data.isExempt());
        assertEquals(0.0, check.getBuffer());
        // The name is matched without regard to case: "target" toggles Target back.
        assertEquals("\u00A7eTarget \u00A77is no longer exempt from the anticheat.", run(this.staff, "buzz exempt target"));
        assertFalse(data.isExempt());

        // With no name given, the sender exempts itself.
        assertEquals("\u00A77You are now exempt from the anticheat.", run(this.staff, "buzz exempt"));
        assertTrue(AntiCheat.getInstance().getPlayerData().get(this.staff).isExempt());
        assertEquals("\u00A7cPlayer nobody is not online.", run(this.staff, "buzz exempt nobody"));
    }

    @Test
    void theConsoleMayOnlyExempt() {
        assertEquals("Only players can use this command.", console("buzz"));
        assertEquals("Only players can use this command.", console("buzz help"));
        assertEquals("Only players can use this command.", console("buzz gui"));
        // Unknown names and a bare exempt give the console no answer; only exempt with a player
        // name does anything.
        assertNull(console("buzz nosuch"));
        assertNull(console("buzz exempt"));

        assertEquals("\u00A7eTarget \u00A77is now exempt from the anticheat.", console("buzz exempt Target"));
        assertEquals("\u00A7eTarget \u00A77is no longer exempt from the anticheat.", console("buzz exempt Target"));
        assertEquals("\u00A7cPlayer nobody is not online.", console("buzz exempt nobody"));
    }

    @Test
    void guiOpensTheMenu() {
        this.staff.addPermission("buzz.gui");
        run(this.staff, "buzz gui");
        // The open inventory's holder type shows that the menu opened.
        assertTrue(this.staff.getOpenInventory().getTopInventory().getHolder() instanceof LDAPExtendedOperation);
    }

    @Test
    void theRootCommandIsRegisteredOnceAndServesTheReloadedSubCommands() {
        Command buzz = this.host.server.getCommandMap().getCommand("buzz");
        AntiCheat.getInstance().reloadChecks();
        // The reload must keep the registered command object, and the "stellarac" alias points to
        // that same object.
        assertSame(buzz, this.host.server.getCommandMap().getCommand("buzz"));
        assertSame(buzz, this.host.server.getCommandMap().getCommand("stellarac"));
        assertTrue(run(this.staff, "buzz").contains(HELP_LINE));
    }

    @Test
    void tabCompletionGivesSubCommandsThenPlayersOrConfigOptions() {
        // The first argument completes to the sub-commands in this order, filtered by the typed
        // prefix.
        assertEquals(List.of("help", "exempt", "gui"), complete("buzz "));
        assertEquals(List.of("exempt"), complete("buzz e"));
        assertEquals(List.of("Target"), complete("buzz exempt T"));
        // After "cps" and "config", online players and config options are offered, though neither
        // word is in the help list.
        assertEquals(List.of("Staff", "Target"), complete("buzz cps "));
        assertEquals(List.of("reload"), complete("buzz config r"));
        // No completion is offered past the last argument a sub-command takes, nor to the console.
        assertNull(complete("buzz help x"));
        assertNull(complete("buzz exempt Target x"));
        assertNull(this.host.server.getCommandMap().tabComplete(this.console, "buzz "));
    }

    private List<String> complete(String line) {
        return this.host.server.getCommandMap().tabComplete(this.staff, line);
    }
}
