package org.syronex.anticheat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ac.buzz.hello.InvalidSearchFilterException;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketListener;
import java.io.File;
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
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The plugin as the server starts, ticks and stops it.
 */
class AntiCheatTest {

    private static AntiCheat enable(CraftServer server) {
        AntiCheat plugin = (AntiCheat) server.loadPlugin();
        server.enablePlugin(plugin);
        return plugin;
    }

    private static YamlConfiguration file(AntiCheat plugin, String name) {
        return YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), name + ".yml"));
    }

    @Test
    void enablesWithItsFilesListenersCommandAndTickTask(@TempDir Path folder) {
        CraftServer server = CraftServer.start(folder.toFile());
        AntiCheat plugin = enable(server);

        assertTrue(plugin.isStarted());
        assertEquals(NBT.v1_8_R3, plugin.fluid());
        assertTrue(server.getConsoleSender().messages.contains(" ProtocolLib Version Alert:"));
        for (String name : List.of("check_settings", "checks", "mysql", "mongodb", "messages")) {
            assertTrue(new File(plugin.getDataFolder(), name + ".yml").isFile(), name);
        }
        Set<PacketListener> listeners = ProtocolLibrary.getProtocolManager().getPacketListeners();
        assertTrue(listeners.contains(plugin.getWorldListener()));
        assertTrue(listeners.contains(plugin.getRespawnListener()));
        assertNotNull(server.getCommandMap().getCommand("buzz"));

        // The Bukkit listeners: a joining player gets its data.
        assertNotNull(plugin.effect().nbt(server.join("Steve")));
        server.tick(3);
        assertEquals(3, plugin.getTickCount());
        server.disablePlugin(plugin);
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
        Logger.getLogger("Minecraft").addHandler(handler);
        try {
            AntiCheat plugin = enable(org.bukkit.craftbukkit.v1_12_R1.CraftServer.start(folder.toFile()));

            assertTrue(records.stream().anyMatch(record -> record.getThrown() != null && record.getThrown().getMessage()
                    .equals("Your server version v1_12_R1 isn't supported! Please report this!")));
            assertFalse(plugin.isStarted());
            assertNull(plugin.getWorldListener());
            assertFalse(plugin.getDataFolder().exists());
        } finally {
            Logger.getLogger("Minecraft").removeHandler(handler);
        }
    }

    @Test
    void configFilesGetTheirDefaultsAndKeepEditedValues(@TempDir Path folder) throws Exception {
        File data = folder.resolve("plugins/Buzz").toFile();
        data.mkdirs();
        Files.writeString(new File(data, "check_settings.yml").toPath(),
                "combat:\n  reach:\n    max-range: 4.5\nalert-message: '%player% failed'\n");
        CraftServer server = CraftServer.start(folder.toFile());
        AntiCheat plugin = enable(server);

        InvalidSearchFilterException settings = plugin.version().violation();
        assertEquals(4.5, (double) settings.sample().nbt());
        assertEquals(20.0, (Double) settings.phase().nbt());
        YamlConfiguration written = file(plugin, "check_settings");
        assertEquals(4.5, written.get("combat.reach.max-range"));
        assertEquals(true, written.get("autoban"));
        assertEquals("kick %player% %reason%", written.get("kick-command"));
        assertEquals(3306, file(plugin, "mysql").get("port"));
        assertEquals(27017, file(plugin, "mongodb").get("port"));

        // An alert message without its placeholders is reset, and the console is told.
        assertEquals("&b[AC] &e%player% &7failed &e%check% &b%ping% &7%vl%", settings.adjustment().nbt());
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
        for (int tick = 0; tick < 20; tick++) {
            Thread.sleep(100);
            server.tick(1);
        }
        assertEquals(10.0, plugin.getTps(), 1.0);
        assertFalse(plugin.isServerLagging());
        Thread.sleep(300);
        assertTrue(plugin.isServerLagging());
        server.tick(1);
        assertTrue(plugin.isServerLagging());
        server.tick(8);
        assertFalse(plugin.isServerLagging());

        // Ticks with no wait between them are irregular too; only after tick 200, once in 10 s, is the console told.
        List<String> console = server.getConsoleSender().messages;
        for (long tick = 1; tick <= 100; tick++) {
            server.getScheduler().mainThreadHeartbeat(server.getCurrentTick() + tick);
            if (plugin.getTickCount() == 200) {
                assertTrue(console.stream().noneMatch(line -> line.contains("Tick slowdown")));
            }
        }
        assertEquals(1, console.stream().filter(line -> line.contains("Tick slowdown/acceleration")).count());
        server.disablePlugin(plugin);
    }

    @Test
    void disablingRemovesThePacketListenersAndSavesTheFiles(@TempDir Path folder) {
        CraftServer server = CraftServer.start(folder.toFile());
        AntiCheat plugin = enable(server);
        plugin.version().violation().violation().packet(false);

        server.disablePlugin(plugin);

        Set<PacketListener> listeners = ProtocolLibrary.getProtocolManager().getPacketListeners();
        assertFalse(listeners.contains(plugin.getWorldListener()));
        assertFalse(listeners.contains(plugin.getRespawnListener()));
        assertEquals(false, file(plugin, "check_settings").get("autoban"));
    }
}
