// Stand-in for the host: ViaVersion 4.
package com.viaversion.viaversion.api;

import com.viaversion.viaversion.bukkit.platform.BukkitViaAPI;

public final class Via {

    private static final ViaAPI API = new BukkitViaAPI();

    private Via() {
    }

    public static ViaAPI getAPI() {
        return API;
    }
}
