// Stand-in for the host: Bukkit 1.8.8 API. Makes, enables and disables JavaPlugins.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Level;
import org.bukkit.Server;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public final class JavaPluginLoader {
    private final Server server;

    public JavaPluginLoader(Server server) {
        this.server = server;
    }

    /** Instantiates the description's main class from the given class loader and gives it its data folder. */
    public Plugin loadPlugin(PluginDescriptionFile description, File dataFolder, ClassLoader classLoader)
            throws InvalidPluginException {
        JavaPlugin plugin;
        try {
            Class<?> main = Class.forName(description.getMain(), true, classLoader);
            plugin = main.asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            throw new InvalidPluginException("Cannot find main class `" + description.getMain() + "'", e);
        } catch (ClassCastException e) {
            throw new InvalidPluginException("main class `" + description.getMain() + "' does not extend JavaPlugin", e);
        } catch (ReflectiveOperationException e) {
            throw new InvalidPluginException("Abnormal plugin type", e);
        }
        plugin.init(this.server, description, dataFolder);
        return plugin;
    }

    /**
     * Fires no PluginEnableEvent, which Bukkit does after enabling; a plugin that is not a
     * JavaPlugin fails the cast inside the try and is only logged.
     */
    public void enablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) {
            plugin.getLogger().info("Enabling " + plugin.getDescription().getFullName());
            try {
                ((JavaPlugin) plugin).setEnabled(true);
            } catch (Throwable ex) {
                this.server.getLogger().log(Level.SEVERE, "Error occurred while enabling "
                        + plugin.getDescription().getFullName() + " (Is it up to date?)", ex);
            }
        }
    }

    /**
     * No PluginDisableEvent is fired first, unlike Bukkit.
     */
    public void disablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) {
            plugin.getLogger().info("Disabling " + plugin.getDescription().getFullName());
            try {
                ((JavaPlugin) plugin).setEnabled(false);
            } catch (Throwable ex) {
                this.server.getLogger().log(Level.SEVERE, "Error occurred while disabling "
                        + plugin.getDescription().getFullName() + " (Is it up to date?)", ex);
            }
        }
    }
}
