// Stand-in for the host: Bukkit 1.8.8 API.
package org.bukkit.configuration;

public class ConfigurationOptions {
    private char pathSeparator = '.';
    private boolean copyDefaults;

    public char pathSeparator() {
        return this.pathSeparator;
    }

    /** Whether defaults count as values of the configuration itself (and are saved with it). */
    public boolean copyDefaults() {
        return this.copyDefaults;
    }

    public ConfigurationOptions copyDefaults(boolean value) {
        this.copyDefaults = value;
        return this;
    }
}
