// Stand-in for the host: Bukkit 1.8.8 API. Reads plugin.yml with snakeyaml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;

    public PluginDescriptionFile(String name, String version, String main) {
        this.name = name;
        this.version = version;
        this.main = main;
    }

    public PluginDescriptionFile(InputStream stream) throws InvalidDescriptionException {
        Map<?, ?> map;
        try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            Object loaded = new Yaml().load(reader);
            if (!(loaded instanceof Map)) {
                throw new InvalidDescriptionException("plugin.yml is not a map");
            }
            map = (Map<?, ?>) loaded;
        } catch (java.io.IOException | RuntimeException e) {
            throw new InvalidDescriptionException(e.getMessage(), e);
        }
        // The name is taken as written; Bukkit rejects names with characters other than letters,
        // digits, space, underscore, dot and dash, and turns spaces into underscores.
        this.name = required(map, "name");
        this.main = required(map, "main");
        this.version = required(map, "version");
    }

    private static String required(Map<?, ?> map, String key) throws InvalidDescriptionException {
        Object value = map.get(key);
        if (value == null) {
            throw new InvalidDescriptionException(key + " is not defined");
        }
        return value.toString();
    }

    public String getName() {
        return this.name;
    }

    public String getVersion() {
        return this.version;
    }

    public String getMain() {
        return this.main;
    }

    public String getFullName() {
        return this.name + " v" + this.version;
    }
}
