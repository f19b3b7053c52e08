// Stand-in for the host: ProtocolLib 4.5.
package com.comphenix.protocol.wrappers;

import java.util.UUID;

public class WrappedGameProfile {

    private UUID uuid;

    public UUID getUUID() {
        // Always null in this stub; ProtocolLib returns the profile's UUID.
        return this.uuid;
    }
}
