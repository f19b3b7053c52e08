// Stand-in for the host: Bukkit 1.8.8 API.
package org.bukkit.configuration;

public class MemoryConfigurationOptions extends ConfigurationOptions {
    @Override
    public MemoryConfigurationOptions copyDefaults(boolean value) {
        super.copyDefaults(value);
        return this;
    }
}
