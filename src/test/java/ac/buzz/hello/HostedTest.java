package ac.buzz.hello;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import org.syronex.anticheat.AntiCheat;
import org.syronex.anticheat.check.Check;

/**
 * Test helper: each test gets a fresh stand-in server in its own folder, started with the plugin
 * before the test and stopped after it.
 */
abstract class HostedTest {

    @TempDir
    File folder;

    Host host;

    /** The check_settings.yml the plugin finds when it starts; null leaves the defaults. */
    String settings() {
        return null;
    }

    @BeforeEach
    void start() throws IOException {
        String settings = settings();
        if (settings != null) {
            File file = new File(this.folder, "plugins/Buzz/check_settings.yml");
            // A fresh temp folder has no plugins/Buzz directory, and Files.writeString fails
            // without it.
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), settings);
        }
        // The settings file is written first, so the plugin finds it when it is enabled here.
        this.host = Host.start(this.folder);
    }

    @AfterEach
    void stop() {
        this.host.stop();
    }

    /** Of the player's checks only the one of this class stays active; gives it. */
    static Check only(CraftPlayer player, Class<?> type) {
        WrappedCraftPlayer checks = AntiCheat.getInstance().getPlayerData().get(player).getChecks();
        Check check = (Check) checks.get(type);
        // Every other check is switched off and this one switched on, even if it was off before.
        checks.getAll().forEach(other -> other.setActive(other == check));
        return check;
    }
}
