// Stand-in for the host: ProtocolLib 4.5.
package com.comphenix.protocol.wrappers;

/**
 * A namespaced key, prefix:key.
 */
public class MinecraftKey {

    private final String prefix;
    private final String key;

    public MinecraftKey(String prefix, String key) {
        this.prefix = prefix;
        this.key = key;
    }

    public MinecraftKey(String key) {
        this("minecraft", key);
    }

    public String getKey() {
        return this.key;
    }
}
