// Stand-in for the host: Bukkit 1.8.8 API.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventException;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPluginLoader;

public final class SimplePluginManager implements PluginManager {
    private final Server server;
    private final JavaPluginLoader loader;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();

    public SimplePluginManager(Server server) {
        this.server = server;
        this.loader = new JavaPluginLoader(server);
    }

    /** Loads the plugin described, from the class loader, with its data folder under pluginsFolder. */
    public synchronized Plugin loadPlugin(PluginDescriptionFile description, java.io.File pluginsFolder,
            ClassLoader classLoader) throws InvalidPluginException {
        if (this.plugins.containsKey(description.getName())) {
            throw new InvalidPluginException("Ambiguous plugin name `" + description.getName() + "'", null);
        }
        Plugin plugin = this.loader.loadPlugin(description, new java.io.File(pluginsFolder, description.getName()),
                classLoader);
        this.plugins.put(description.getName(), plugin);
        return plugin;
    }

    @Override
    public synchronized Plugin getPlugin(String name) {
        return this.plugins.get(name);
    }

    @Override
    public boolean isPluginEnabled(String name) {
        Plugin plugin = getPlugin(name);
        return isPluginEnabled(plugin);
    }

    public synchronized boolean isPluginEnabled(Plugin plugin) {
        return plugin != null && this.plugins.containsValue(plugin) && plugin.isEnabled();
    }

    /**
     * Only hands over to the loader; Bukkit's version also registers the plugin's commands and
     * rebakes all handler lists.
     */
    public void enablePlugin(Plugin plugin) {
        this.loader.enablePlugin(plugin);
    }

    /**
     * Bukkit also unregisters the plugin's services and plugin channels here, and wraps each step
     * so that one failure does not stop the rest; this stub does neither.
     */
    public void disablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) {
            this.loader.disablePlugin(plugin);
            this.server.getScheduler().cancelTasks(plugin);
            HandlerList.unregisterAll(plugin);
        }
    }

    /**
     * Runs handlers on the calling thread with no lock; Bukkit holds the manager's lock for
     * synchronous events and checks the thread before firing asynchronous ones.
     */
    @Override
    public void callEvent(Event event) {
        for (RegisteredListener registration : event.getHandlers().getRegisteredListeners()) {
            if (!registration.getPlugin().isEnabled()) {
                continue;
            }
            try {
                registration.callEvent(event);
            } catch (EventException ex) {
                Throwable cause = ex.getCause() == null ? ex : ex.getCause();
                this.server.getLogger().log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to "
                        + registration.getPlugin().getDescription().getFullName(), cause);
            } catch (Throwable ex) {
                this.server.getLogger().log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to "
                        + registration.getPlugin().getDescription().getFullName(), ex);
            }
        }
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        if (!plugin.isEnabled()) {
            throw new IllegalPluginAccessException("Plugin attempted to register " + listener + " while not enabled");
        }
        Set<Method> methods = new LinkedHashSet<>();
        for (Method method : listener.getClass().getMethods()) {
            methods.add(method);
        }
        for (Method method : listener.getClass().getDeclaredMethods()) {
            methods.add(method);
        }
        for (Method method : methods) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler == null || method.isBridge() || method.isSynthetic()) {
                continue;
            }
            Class<?>[] parameters = method.getParameterTypes();
            if (parameters.length != 1 || !Event.class.isAssignableFrom(parameters[0])) {
                plugin.getLogger().severe(plugin.getDescription().getFullName()
                        + " attempted to register an invalid EventHandler method signature \"" + method + "\" in "
                        + listener.getClass());
                continue;
            }
            Class<? extends Event> eventClass = parameters[0].asSubclass(Event.class);
            method.setAccessible(true);
            EventExecutor executor = (target, event) -> {
                if (!eventClass.isInstance(event)) {
                    return;
                }
                try {
                    method.invoke(target, event);
                } catch (InvocationTargetException e) {
                    throw new EventException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new EventException(e);
                }
            };
            getHandlerList(eventClass).register(new RegisteredListener(listener, executor, handler.priority(),
                    plugin, handler.ignoreCancelled()));
        }
    }

    /** The static getHandlerList() of the event class or of the nearest superclass declaring one. */
    private static HandlerList getHandlerList(Class<? extends Event> eventClass) {
        for (Class<?> type = eventClass; type != null && Event.class.isAssignableFrom(type); type = type.getSuperclass()) {
            try {
                // A non-static getHandlerList is passed over for the superclass's here, where
                // Bukkit would invoke it on null and fail with IllegalPluginAccessException.
                Method method = type.getDeclaredMethod("getHandlerList");
                if (Modifier.isStatic(method.getModifiers())) {
                    method.setAccessible(true);
                    return (HandlerList) method.invoke(null);
                }
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (ReflectiveOperationException e) {
                throw new IllegalPluginAccessException(e.toString());
            }
        }
        throw new IllegalPluginAccessException("Unable to find handler list for event " + eventClass.getName()
                + ". Static getHandlerList method required!");
    }
}
