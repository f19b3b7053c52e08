// Stand-in for the host: CraftBukkit v1_8_R3. Tasks run on the server's tick.
package org.bukkit.craftbukkit.v1_8_R3.scheduler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.bukkit.plugin.IllegalPluginAccessException;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class CraftScheduler implements BukkitScheduler {
    private final AtomicInteger ids = new AtomicInteger();
    private final List<CraftTask> tasks = new ArrayList<>();
    private long currentTick;

    private synchronized CraftTask schedule(Plugin plugin, Runnable runnable, long delay, long period) {
        if (plugin == null || runnable == null) {
            throw new IllegalArgumentException("Plugin and task cannot be null");
        }
        if (!plugin.isEnabled()) {
            throw new IllegalPluginAccessException("Plugin attempted to register task while disabled");
        }
        // A period of zero or less makes a one-shot task here, whereas CraftBukkit turns a period
        // of 0 into 1 and repeats the task every tick.
        CraftTask task = new CraftTask(plugin, runnable, this.ids.incrementAndGet(),
                this.currentTick + Math.max(delay, 1), period <= 0 ? -1 : period);
        this.tasks.add(task);
        return task;
    }

    /**
     * Runs every task due by the given tick, in order of due tick then id. A task scheduled during tick N with
     * delay 0 or 1 runs at tick N + 1, with delay d at N + d; a repeating one then every period ticks.
     */
    public void mainThreadHeartbeat(long tick) {
        List<CraftTask> due = new ArrayList<>();
        synchronized (this) {
            this.currentTick = tick;
            for (CraftTask task : this.tasks) {
                if (task.nextRun <= tick && !task.cancelled) {
                    due.add(task);
                }
            }
        }
        due.sort(Comparator.comparingLong((CraftTask task) -> task.nextRun).thenComparingInt(CraftTask::getTaskId));
        for (CraftTask task : due) {
            if (task.cancelled) {
                continue;
            }
            try {
                task.task.run();
            } catch (Throwable t) {
                Logger.getLogger("Minecraft").log(Level.WARNING, "Task #" + task.getTaskId() + " for "
                        + task.getOwner().getDescription().getFullName() + " generated an exception", t);
            }
            synchronized (this) {
                if (task.period > 0 && !task.cancelled) {
                    task.nextRun = tick + task.period;
                } else {
                    task.cancelled = true;
                }
            }
        }
        synchronized (this) {
            this.tasks.removeIf(task -> task.cancelled);
        }
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, period).getTaskId();
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return schedule(plugin, task, 0L, -1L);
    }

    @Override
    public synchronized void cancelTasks(Plugin plugin) {
        for (CraftTask task : this.tasks) {
            if (task.getOwner() == plugin) {
                task.cancelled = true;
            }
        }
    }
}
