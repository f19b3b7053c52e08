/*
 * Starts a Host before each test and joins "Staff" with alerts on, so alerts() collects the alert
 * lines that reach that player. Each test joins other players and drives their
 * WrappedCraftFurnaceRecipe check, either with a real LOOK packet or by calling addViolation and
 * flag directly. It then reads kicks, the server's ban list, logs.txt and the staff's messages.
 * Settings are changed through the ConfigHandler's settings object between violations, and the
 * next violation already follows the new value.
 */
package ac.buzz.hello;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.comphenix.protocol.PacketType;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.syronex.anticheat.AntiCheat;
import org.syronex.anticheat.check.Check;
import org.syronex.anticheat.check.Packet;

/**
 * A check's violations: the alerts to the staff, the kick or ban at its punish-vl, the log file.
 */
class EnchantmentStorageMetaTest {

    @TempDir
    File folder;

    private Host host;
    private CraftPlayer staff;

    @BeforeEach
    void start() {
        // A fresh Host per test, in that test's own temp folder.
        this.host = Host.start(this.folder);
        this.staff = this.host.join("Staff");
        AntiCheat.getInstance().getViolationHandler().setAlerts(this.staff.getUniqueId(), true);
    }

    private List<String> alerts() {
        // Only lines with the alert prefix count, so ban broadcast lines and other messages are
        // left out.
        return this.staff.messages.stream().filter(message -> message.startsWith("\u00A7b[AC]")).toList();
    }

    private static Check check(CraftPlayer player) {
        // Looked up from the given player's own set, so changes made through it touch only that
        // player.
        return (Check) AntiCheat.getInstance().getPlayerData().get(player).getChecks().get(WrappedCraftFurnaceRecipe.class);
    }

    private static InvalidSearchFilterException settings() {
        return AntiCheat.getInstance().getConfigHandler().getSettings();
    }

    @Test
    void aPitchOverNinetyAlertsTheStaffBansAndLogs() throws Exception {
        CraftPlayer cheater = this.host.join("Cheater");
        for (int i = 0; i < 12; i++) {
            this.host.move(cheater, 0.5, 64, 0.5, true);
        }
        this.host.send(cheater, PacketType.Play.Client.LOOK, packet -> {
            // Float 0 is the yaw and float 1 the pitch; 95 is past the 90 degrees the test's name
            // is about.
            packet.getFloat().write(0, 0F).write(1, 95F);
            packet.getBooleans().write(0, true).write(1, false).write(2, true);
        });

        // A single violation gives x1.0 and is already enough for the ban, the kick and the log
        // line below.
        assertEquals(List.of("\u00A7b[AC] \u00A7eCheater \u00A77failed \u00A7eBad Packets B \u00A7b0ms \u00A77x1.0"), alerts());
        assertFalse(cheater.isOnline());
        assertEquals("Unfair Advantage", cheater.getKickReason());
        // The ban list holds the name in lower case.
        assertTrue(this.host.server.getBannedNames().contains("cheater"));
        String log = Files.readString(new File(AntiCheat.getInstance().getDataFolder(), "logs.txt").toPath());
        assertTrue(log.contains(" Cheater Bad Packets B x1.0 Unfair Advantage"), log);
    }

    @Test
    void alertsGoOnlyToPlayersWhoHaveThemOn() {
        CraftPlayer other = this.host.join("Other");
        assertTrue(AntiCheat.getInstance().getViolationHandler().hasAlerts(this.staff.getUniqueId()));
        assertFalse(AntiCheat.getInstance().getViolationHandler().hasAlerts(other.getUniqueId()));

        // Three guards are tried in turn: an inactive check, an exempt player, and the staff's
        // alerts switched off. Each step lifts the previous guard, so only one is in force at a
        // time.
        check(other).setActive(false);
        check(other).addViolation("x");
        assertTrue(alerts().isEmpty(), "disabled check");

        check(other).setActive(true);
        AntiCheat.getInstance().getPlayerData().get(other).setExempt(true);
        check(other).addViolation("x");
        assertTrue(alerts().isEmpty(), "exempt player");
        // The exempt player is also not punished.
        assertTrue(other.isOnline());

        AntiCheat.getInstance().getViolationHandler().setAlerts(this.staff.getUniqueId(), false);
        AntiCheat.getInstance().getPlayerData().get(other).setExempt(false);
        check(other).setPunishVl(2);
        check(other).addViolation("x");
        assertTrue(alerts().isEmpty(), "alerts off");
    }

    @Test
    void theKickTypeRunsTheKickCommandBelowPunishVlNothing() {
        CraftPlayer player = this.host.join("Player");
        Check check = check(player);
        // With punish-vl 2 the first violation only alerts; the second reaches it and kicks, but
        // the ban list stays empty.
        check.setPunishment(Packet.KICK);
        check.setPunishVl(2);
        check.addViolation("first");
        assertTrue(player.isOnline());
        check.addViolation("second");
        // Both violations alert, including the one below punish-vl.
        assertEquals(2, alerts().size());
        assertEquals("Unfair Advantage", player.getKickReason());
        assertTrue(this.host.server.getBannedNames().isEmpty());
    }

    @Test
    void autobanPunishOffAndOneSeventeenClientsKeepThePlayer() {
        // A single violation reaches the default punish-vl, as the ban test shows, so each of the
        // three steps would remove its player if its guard failed.
        settings().getAutoban().setValue(false);
        CraftPlayer player = this.host.join("Player");
        check(player).addViolation("x");
        assertTrue(player.isOnline(), "autoban off");

        settings().getAutoban().setValue(true);
        check(player).setPunishable(false);
        check(player).addViolation("x");
        assertTrue(player.isOnline(), "punish off");

        settings().getBans1_17().setValue(false);
        // Only the player joined with protocol 755 is kept online by the bans.1_17 setting.
        CraftPlayer modern = this.host.join("Modern", 755);
        check(modern).addViolation("x");
        assertTrue(modern.isOnline(), "bans.1_17 off");
        // None of the three guards stops the alerts, so each violation sent one.
        assertEquals(3, alerts().size());
    }

    @Test
    void theBanBroadcastGoesToEveryone() {
        settings().getBanBroadcastEnabled().setValue(true);
        CraftPlayer player = this.host.join("Player");
        check(player).addViolation("x");
        assertFalse(player.isOnline());
        assertEquals(1, alerts().size());
        // The failure message lists every staff message, to show what arrived instead.
        assertTrue(this.staff.messages.contains("\u00A7r \u00A70\u2589\u00A7b\u2589\u00A7e\u2589\u2589\u2589\u00A7b\u2589\u00A70\u2589 \u00A7eBanned\u00A78: \u00A77Player"),
                String.join("\n", this.staff.messages));
        // Seven messages carry that block character, the line checked above among them.
        assertEquals(7, this.staff.messages.stream().filter(message -> message.contains("\u2589")).count());
    }

    @Test
    void aFlagKicksWithItsReasonAndAlertsOnlyWhenAsked() {
        CraftPlayer quiet = this.host.join("Quiet");
        // The two-argument flag kicks with the given reason but sends no alert; the three-argument
        // form with true also alerts.
        check(quiet).flag(check(quiet), "Flying or related");
        assertEquals("Flying or related", quiet.getKickReason());
        assertTrue(alerts().isEmpty());

        CraftPlayer loud = this.host.join("Loud");
        check(loud).flag(check(loud), "Timed out (1)", true);
        assertEquals("Timed out (1)", loud.getKickReason());
        assertEquals(1, alerts().size());
    }
}
