// Stand-in for the host: CraftBukkit v1_8_R3.
package org.bukkit.craftbukkit.v1_8_R3.scheduler;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitTask;

class CraftTask implements BukkitTask {
    final Runnable task;
    final long period;
    long nextRun;
    volatile boolean cancelled;
    private final int id;
    private final Plugin plugin;

    CraftTask(Plugin plugin, Runnable task, int id, long nextRun, long period) {
        this.plugin = plugin;
        this.task = task;
        this.id = id;
        this.nextRun = nextRun;
        this.period = period;
    }

    public int getTaskId() {
        return this.id;
    }

    public Plugin getOwner() {
        return this.plugin;
    }
}
