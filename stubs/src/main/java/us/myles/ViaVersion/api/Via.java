// Stand-in for the host: ViaVersion (its pre-4.0 API class, which the plugin loads by name to detect ViaVersion).
package us.myles.ViaVersion.api;

public final class Via {

    private Via() {
    }
}
