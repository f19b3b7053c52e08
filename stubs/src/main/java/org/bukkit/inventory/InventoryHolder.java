// Stand-in for the host: Bukkit 1.8.8 API.
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
