package ac.buzz.hello;

import org.bukkit.Bukkit;

final class CraftPluginEnableEvent {
    /**
     * Parsed once at class load. A non-numeric result fails class initialization.
     */
    static final int VERSION = java.lang.Integer.parseInt(CraftInventoryMoveItemEvent.vector(Bukkit.getVersion()).substring(2));
    static final boolean NEW_API = CraftInventoryMoveItemEvent.packet(13);

    private CraftPluginEnableEvent() {
    }
}
