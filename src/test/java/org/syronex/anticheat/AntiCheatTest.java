/*
 * Runs the plugin on a CraftServer rooted in a temporary folder. It checks what enabling creates:
 * files, packet listeners, the buzz command, player data and a tick counter. A full Main.main run
 * reads scripted lines from standard input, and its printed output is searched for alerts, a kick
 * and a ban. Other tests cover a refused server version, defaults merged into an existing YAML
 * file, TPS and lag tracking, and what disabling removes and saves. Tests that enable the plugin
 * successfully disable it again at the end.
 */
package org.syronex.anticheat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ac.buzz.hello.InvalidSearchFilterException;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketListener;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The plugin as the server starts, ticks and stops it.
 */
class AntiCheatTest {

    /**
     * Returns the instance even when the start is refused, since the version test reads its state
     * afterwards.
     */
    private static AntiCheat enable(CraftServer server) {
        AntiCheat plugin = (AntiCheat) server.loadPlugin();
        server.enablePlugin(plugin);
        return plugin;
    }

    /**
     * Reads the file from disk, not from memory, so the asserts see only what was actually saved.
     */
    private static YamlConfiguration file(AntiCheat plugin, String name) {
        return YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), name + ".yml"));
    }

    @Test
    void enablesWithItsFilesListenersCommandAndTickTask(@TempDir Path folder) {
        CraftServer server = CraftServer.start(folder.toFile());
        AntiCheat plugin = enable(server);

        assertTrue(plugin.isStarted());
        assertEquals(NBT.v1_8_R3, plugin.getServerVersion());
        // The console sender keeps every message in a list, so whole lines can be looked up.
        assertTrue(server.getConsoleSender().messages.contains(" ProtocolLib Version Alert:"));
        // All five files exist after enabling, even though the folder started empty.
        for (String name : List.of("check_settings", "checks", "mysql", "mongodb", "messages")) {
            assertTrue(new File(plugin.getDataFolder(), name + ".yml").isFile(), name);
        }
        Set<PacketListener> listeners = ProtocolLibrary.getProtocolManager().getPacketListeners();
        // Registered with ProtocolLib; the last test checks that they are gone after a disable.
        assertTrue(listeners.contains(plugin.getWorldListener()));
        assertTrue(listeners.contains(plugin.getRespawnListener()));
        assertNotNull(server.getCommandMap().getCommand("buzz"));

        // The Bukkit listeners: a joining player gets its data.
        assertNotNull(plugin.getPlayerData().get(server.join("Steve")));
        // Three server ticks must show up as exactly 3 on the plugin's counter.
        server.tick(3);
        assertEquals(3, plugin.getTickCount());
        server.disablePlugin(plugin);
    }

    @Test
    void theStartRunsTheJobsFromTypedLines(@TempDir Path folder) throws Exception {
        // Lines with "Name < PACKET" carry field values and send that packet from the player, and
        // "Name: text" runs a command as that player; the other lines set up players and a block.
        StringBuilder lines = new StringBuilder("""
                op Steve
                join Steve
                join Alex 755
                block 0 63 0 STONE
                Steve < TAB_COMPLETE string="/buzz e"
                Steve: /buzz gui
                Steve < WINDOW_CLICK int=0 int=13 int=0
                Steve < USE_ENTITY int=2 use=ATTACK
                """);
        // Ten rounds of ground positions for each player, with the two standing 3 blocks apart on
        // x.
        for (int i = 0; i < 10; i++) {
            lines.append("Steve < POSITION double=0.5 double=64 double=0.5 boolean=true\n")
                    .append("Alex < POSITION double=3.5 double=64 double=0.5 boolean=true\n");
        }
        // Steve bridges sideways against the blocks it placed; Alex, a 1.17 client, looks beyond straight down.
        for (int z = 0; z < 15; z++) {
            // Fifteen placements along z = 0 to 14 at y = 63, starting at the stone block set
            // above.
            lines.append("Steve < BLOCK_PLACE pos=0,63,").append(z).append(" int=3 item=STONE\n");
        }
        lines.append("Alex < LOOK float=0 float=100 boolean=true\n");
        // The real streams are saved before being swapped and restored in finally, so later tests
        // print to the console again even if main throws.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(lines.toString().getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
            // Takes the server folder as its only argument and reads the scripted lines from the
            // swapped System.in.
            Main.main(new String[] {folder.toString()});
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        // Splitting into lines makes contains match whole lines only.
        List<String> output = List.of(printed.toString(StandardCharsets.UTF_8).split("\n"));
        for (String line : List.of("[Steve] tab completions: exempt", "[Steve] sound WOOD_CLICK",
                "[Steve] hit Alex: 1.00 damage", "[Alex] kicked: Unfair Advantage", "Banned player Alex")) {
            assertTrue(output.contains(line), line + " in " + output);
        }
        // Prefix matches for lines whose tail varies.
        assertTrue(output.stream().anyMatch(line -> line.startsWith("[Steve] inventory \"Checks\": 0=Auto Clicker A;")));
        assertTrue(output.stream().anyMatch(line -> line.startsWith("[Steve] [AC] Steve failed Scaffold D")));
        // Steve, the op, sees the alert about Alex.
        assertTrue(output.stream().anyMatch(line -> line.startsWith("[Steve] [AC] Alex failed Bad Packets B")));
    }

    @Test
    void refusesAnotherServerVersion(@TempDir Path folder) {
        List<LogRecord> records = new ArrayList<>();
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                records.add(record);
            }

            public void flush() {
            }

            public void close() {
            }
        };
        // The refusal reaches the Minecraft logger as a record with a thrown exception, so a
        // handler on it collects the records.
        Logger.getLogger("Minecraft").addHandler(handler);
        try {
            AntiCheat plugin = enable(org.bukkit.craftbukkit.v1_12_R1.CraftServer.start(folder.toFile()));

            // Matched on the exception's message rather than on the formatted log text.
            assertTrue(records.stream().anyMatch(record -> record.getThrown() != null && record.getThrown().getMessage()
                    .equals("Your server version v1_12_R1 isn't supported! Please report this!")));
            // A refused start registers no listener and creates no data folder.
            assertFalse(plugin.isStarted());
            assertNull(plugin.getWorldListener());
            assertFalse(plugin.getDataFolder().exists());
        } finally {
            // Removed in finally, so later tests don't add to this list.
            Logger.getLogger("Minecraft").removeHandler(handler);
        }
    }

    @Test
    void configFilesGetTheirDefaultsAndKeepEditedValues(@TempDir Path folder) throws Exception {
        // The folder is made under the server folder before the start, so the plugin finds a file
        // it didn't write.
        File data = folder.resolve("plugins/Buzz").toFile();
        data.mkdirs();
        // The file sets only one value and has an alert message without the required placeholders.
        Files.writeString(new File(data, "check_settings.yml").toPath(),
                "combat:\n  reach:\n    max-range: 4.5\nalert-message: '%player% failed'\n");
        CraftServer server = CraftServer.start(folder.toFile());
        AntiCheat plugin = enable(server);

        InvalidSearchFilterException settings = plugin.getConfigHandler().getSettings();
        // The edited 4.5 is kept, and the missing maximum gets its default of 20.0.
        assertEquals(4.5, (double) settings.getReachMaxRange().getValue());
        assertEquals(20.0, (Double) settings.getAutoclickerAMax().getValue());
        // On disk the merged file holds both the kept edit and the added defaults.
        YamlConfiguration written = file(plugin, "check_settings");
        assertEquals(4.5, written.get("combat.reach.max-range"));
        assertEquals(true, written.get("autoban"));
        assertEquals("kick %player% %reason%", written.get("kick-command"));
        // The other files are written with their defaults, such as the database ports 3306 and
        // 27017.
        assertEquals(3306, file(plugin, "mysql").get("port"));
        assertEquals(27017, file(plugin, "mongodb").get("port"));

        // An alert message without its placeholders is reset, and the console is told.
        assertEquals("&b[AC] &e%player% &7failed &e%check% &b%ping% &7%vl%", settings.getAlertMessage().getValue());
        assertTrue(server.getConsoleSender().messages.contains(
                "[Buzz] alert-message has been reset to default. Missing necessary placeholders for proper debugging."));
        server.disablePlugin(plugin);
    }

    @Test
    void measuresTpsAndTellsOfIrregularTicks(@TempDir Path folder) throws Exception {
        CraftServer server = CraftServer.start(folder.toFile());
        AntiCheat plugin = enable(server);

        // 100 ticks pass before the samples, then one batch of 20 ticks, 100 ms apart, gives the TPS.
        server.tick(100);
        // Twenty ticks 100 ms apart take about 2 s, so about 10 ticks a second; the 1.0 delta
        // allows for sleeps that overrun.
        for (int tick = 0; tick < 20; tick++) {
            Thread.sleep(100);
            server.tick(1);
        }
        assertEquals(10.0, plugin.getTps(), 1.0);
        // Right after a tick the server is not lagging; 300 ms without a tick makes it lag.
        assertFalse(plugin.isServerLagging());
        Thread.sleep(300);
        assertTrue(plugin.isServerLagging());
        // A single tick after the gap does not clear the flag; eight more do.
        server.tick(1);
        assertTrue(plugin.isServerLagging());
        server.tick(8);
        assertFalse(plugin.isServerLagging());

        // Ticks with no wait between them are irregular too; only after tick 200, once in 10 s, is the console told.
        List<String> console = server.getConsoleSender().messages;
        // Heartbeats numbered past the current tick but with no real time between them.
        for (long tick = 1; tick <= 100; tick++) {
            server.getScheduler().mainThreadHeartbeat(server.getCurrentTick() + tick);
            // The check runs at the moment the counter reads 200: nothing has been printed yet.
            if (plugin.getTickCount() == 200) {
                assertTrue(console.stream().noneMatch(line -> line.contains("Tick slowdown")));
            }
        }
        // Exactly one message for the whole burst, since any repeat within 10 s is held back.
        assertEquals(1, console.stream().filter(line -> line.contains("Tick slowdown/acceleration")).count());
        server.disablePlugin(plugin);
    }

    @Test
    void disablingRemovesThePacketListenersAndSavesTheFiles(@TempDir Path folder) {
        CraftServer server = CraftServer.start(folder.toFile());
        AntiCheat plugin = enable(server);
        // Changed only in memory; the file is read only after the disable.
        plugin.getConfigHandler().getSettings().getAutoban().setValue(false);

        server.disablePlugin(plugin);

        Set<PacketListener> listeners = ProtocolLibrary.getProtocolManager().getPacketListeners();
        assertFalse(listeners.contains(plugin.getWorldListener()));
        assertFalse(listeners.contains(plugin.getRespawnListener()));
        // The value changed in memory reached disk during the disable.
        assertEquals(false, file(plugin, "check_settings").get("autoban"));
    }
}
