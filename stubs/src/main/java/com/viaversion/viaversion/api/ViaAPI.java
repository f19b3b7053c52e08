// Stand-in for the host: ViaVersion 4.
package com.viaversion.viaversion.api;

import java.util.UUID;

public interface ViaAPI {

    /**
     * The protocol version of the player's client.
     */
    int getPlayerVersion(UUID uuid);
}
