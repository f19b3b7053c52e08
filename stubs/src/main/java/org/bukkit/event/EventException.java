// Stand-in for the host: Bukkit 1.8.8 API.
package org.bukkit.event;

public class EventException extends Exception {
    public EventException(Throwable cause) {
        super(cause);
    }
}
