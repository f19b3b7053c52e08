// Stand-in for the host: Bukkit 1.8.8 API.
package org.bukkit.scheduler;

public interface BukkitTask {
}
