// Stand-in for the host: ViaVersion (its pre-4.0 API class, which the plugin loads by name to detect ViaVersion).
package us.myles.ViaVersion.api;

import com.viaversion.viaversion.api.ViaAPI;

public final class Via {

    private Via() {
    }

    public static ViaAPI getAPI() {
        return com.viaversion.viaversion.api.Via.getAPI();
    }
}
