// Stand-in for the host: Bukkit 1.8.8 API.
package org.bukkit.configuration;

import java.util.Map;

public interface ConfigurationSection {
    Map<String, Object> getValues(boolean deep);

    String getCurrentPath();

    Configuration getRoot();

    Object get(String path);

    void set(String path, Object value);

    ConfigurationSection createSection(String path, Map<?, ?> map);
}
