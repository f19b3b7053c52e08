// Stand-in for the host: Bukkit 1.8.8 API.
package org.bukkit.inventory;

import java.util.List;
import org.bukkit.entity.HumanEntity;

public interface Inventory {
    int getSize();

    String getTitle();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    List<HumanEntity> getViewers();

    InventoryHolder getHolder();
}
