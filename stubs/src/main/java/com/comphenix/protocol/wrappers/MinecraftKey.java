// Stand-in for the host: ProtocolLib 4.5.
package com.comphenix.protocol.wrappers;

/**
 * A namespaced key (minecraft:key).
 */
public class MinecraftKey {

    private String key;

    public String getKey() {
        // Always null in this stub; ProtocolLib returns the key.
        return this.key;
    }
}
