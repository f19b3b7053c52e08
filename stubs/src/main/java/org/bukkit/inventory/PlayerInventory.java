// Stand-in for the host: Bukkit 1.8.8 API.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public interface PlayerInventory extends Inventory {
    ItemStack getHelmet();

    ItemStack getBoots();

    @Override
    HumanEntity getHolder();
}
