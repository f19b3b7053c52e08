package ac.buzz.hello;

import com.cryptomorin.xseries.XMaterial;
import org.bukkit.Material;

/**
 * Stands for XMaterial of the XSeries library (com.github.cryptomorin:XSeries, carried in the plugin
 * jar), with the called members only; each hands on to XMaterial.
 */
public enum CraftInventoryMoveItemEvent {
    BLUE_STAINED_GLASS_PANE,
    YELLOW_STAINED_GLASS_PANE;

    /**
     * This server's material, or null when it has none for this one.
     */
    public Material motion() {
        return XMaterial.valueOf(this.name()).parseMaterial();
    }

    /**
     * The major version in a server version string, e.g. "1.8" in "git-Spigot-… (MC: 1.8.8)".
     */
    public static String vector(String version) {
        return XMaterial.getMajorVersion(version);
    }

    /**
     * True when the server's major version is at least 1.major.
     */
    public static boolean packet(int major) {
        return XMaterial.supports(major);
    }
}
