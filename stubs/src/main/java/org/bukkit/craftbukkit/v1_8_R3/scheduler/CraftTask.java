// Stand-in for the host: CraftBukkit v1_8_R3.
package org.bukkit.craftbukkit.v1_8_R3.scheduler;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitTask;

class CraftTask implements BukkitTask {
    final Runnable task;
    final long period;
    long nextRun;
    volatile boolean cancelled;
    private final CraftScheduler scheduler;
    private final int id;
    private final Plugin plugin;
    private final boolean sync;

    CraftTask(CraftScheduler scheduler, Plugin plugin, Runnable task, int id, long nextRun, long period, boolean sync) {
        this.scheduler = scheduler;
        this.plugin = plugin;
        this.task = task;
        this.id = id;
        this.nextRun = nextRun;
        this.period = period;
        this.sync = sync;
    }

    @Override
    public int getTaskId() {
        return this.id;
    }

    @Override
    public Plugin getOwner() {
        return this.plugin;
    }

    @Override
    public boolean isSync() {
        return this.sync;
    }

    @Override
    public void cancel() {
        this.scheduler.cancelTask(this.id);
    }
}
