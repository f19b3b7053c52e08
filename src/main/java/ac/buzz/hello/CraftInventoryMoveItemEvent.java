package ac.buzz.hello;

import org.bukkit.Material;

/**
 * Stands for XMaterial of the XSeries library (not bundled), reduced to the called members: a
 * material under its 1.13+ name, resolved to this server's Material, which before 1.13 goes by
 * its legacy name.
 */
public enum CraftInventoryMoveItemEvent {
    BLUE_STAINED_GLASS_PANE("STAINED_GLASS_PANE"),
    YELLOW_STAINED_GLASS_PANE("STAINED_GLASS_PANE");

    private final String legacy;

    CraftInventoryMoveItemEvent(String legacy) {
        this.legacy = legacy;
    }

    /**
     * This server's material, or null when it has none of that name.
     */
    public Material motion() {
        return Material.getMaterial(CraftPluginEnableEvent.NEW_API ? this.name() : this.legacy);
    }

    /**
     * The major version in a server version string, e.g. "1.8" in "git-Spigot-… (MC: 1.8.8)".
     */
    public static String vector(String version) {
        int index = version.lastIndexOf("MC: ");
        if (index != -1) {
            version = version.substring(index + 4, version.indexOf(')', index));
        }
        String[] parts = version.split("\\.");
        return parts.length > 1 ? parts[0] + "." + parts[1] : version;
    }

    /**
     * True when the server's major version is at least 1.major.
     */
    public static boolean packet(int major) {
        return CraftPluginEnableEvent.VERSION >= major;
    }
}
