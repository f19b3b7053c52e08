/*
 * Computes two static version flags once, at class load, from the running server's version via
 * XMaterial.
 */
package ac.buzz.hello;

import com.cryptomorin.xseries.XMaterial;

import org.bukkit.Bukkit;

final class CraftPluginEnableEvent {
    static final int VERSION = Integer.parseInt(XMaterial.getMajorVersion(Bukkit.getVersion()).substring(2));
    static final boolean NEW_API = XMaterial.supports(13);

    private CraftPluginEnableEvent() {
    }
}
