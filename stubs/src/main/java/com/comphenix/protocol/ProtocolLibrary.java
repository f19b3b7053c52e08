// Stand-in for the host: ProtocolLib 4.5.
package com.comphenix.protocol;

import com.comphenix.protocol.injector.PacketFilterManager;

public class ProtocolLibrary {

    /**
     * Built at class load here, so never null; ProtocolLib's stays null until its plugin loads.
     */
    private static final ProtocolManager MANAGER = new PacketFilterManager();

    public static ProtocolManager getProtocolManager() {
        return MANAGER;
    }
}
