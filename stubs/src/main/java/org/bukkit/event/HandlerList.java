// Stand-in for the host: Bukkit 1.8.8 API. The handlers of one event class, kept in priority order.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredListener;

public class HandlerList {
    private static final List<HandlerList> ALL_LISTS = new CopyOnWriteArrayList<>();

    private final List<RegisteredListener> handlers = new ArrayList<>();
    private volatile RegisteredListener[] baked = new RegisteredListener[0];

    public HandlerList() {
        ALL_LISTS.add(this);
    }

    /**
     * A listener already in the list is added again here; Bukkit throws IllegalStateException for
     * such a duplicate.
     */
    public synchronized void register(RegisteredListener listener) {
        int index = 0;
        while (index < this.handlers.size()
                && this.handlers.get(index).getPriority().ordinal() <= listener.getPriority().ordinal()) {
            index++;
        }
        this.handlers.add(index, listener);
        this.baked = this.handlers.toArray(new RegisteredListener[0]);
    }

    public synchronized void unregister(Plugin plugin) {
        if (this.handlers.removeIf(handler -> handler.getPlugin() == plugin)) {
            this.baked = this.handlers.toArray(new RegisteredListener[0]);
        }
    }

    public RegisteredListener[] getRegisteredListeners() {
        return this.baked;
    }

    public static void unregisterAll() {
        for (HandlerList list : ALL_LISTS) {
            synchronized (list) {
                list.handlers.clear();
                list.baked = new RegisteredListener[0];
            }
        }
    }

    public static void unregisterAll(Plugin plugin) {
        for (HandlerList list : ALL_LISTS) {
            list.unregister(plugin);
        }
    }
}
