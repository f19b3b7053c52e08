package ac.buzz.hello;

import org.bukkit.Bukkit;
import org.syronex.anticheat.AntiCheat;

/**
 * Runs work that must happen on the server's main thread (kicks, teleports) from any thread: at
 * once when already on it, otherwise as a task of the next tick.
 */
public class CraftTeam {

    public static void runOnMainThread(Runnable task) {
        if (Bukkit.isPrimaryThread()) {
            // Here the task has run before this method returns. Otherwise it runs on a later tick,
            // so callers can't rely on it having happened.
            task.run();
        } else {
            Bukkit.getScheduler().runTask(AntiCheat.getInstance(), task);
        }
    }
}
