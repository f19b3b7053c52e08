// Stand-in for the host: ViaVersion 4.
package com.viaversion.viaversion.bukkit.platform;

import com.viaversion.viaversion.api.ViaAPI;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Knows each player's client version; the harness sets it with {@link #setPlayerVersion}.
 */
public class BukkitViaAPI implements ViaAPI {

    /**
     * The protocol version of Minecraft 1.8, the server's own.
     */
    public static final int DEFAULT_PROTOCOL_VERSION = 47;

    private final Map<UUID, Integer> versions = new ConcurrentHashMap<>();

    @Override
    public int getPlayerVersion(UUID uuid) {
        return this.versions.getOrDefault(uuid, DEFAULT_PROTOCOL_VERSION);
    }

    /**
     * Harness: the client version of this player from now on.
     */
    public void setPlayerVersion(UUID uuid, int protocolVersion) {
        this.versions.put(uuid, protocolVersion);
    }
}
