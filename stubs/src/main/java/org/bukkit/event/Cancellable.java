// Stand-in for the host: Bukkit 1.8.8 API.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();
}
