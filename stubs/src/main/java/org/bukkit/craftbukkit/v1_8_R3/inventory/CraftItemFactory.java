// Stand-in for the host: CraftBukkit v1_8_R3.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.meta.ItemMeta;

public final class CraftItemFactory implements ItemFactory {
    @Override
    public ItemMeta getItemMeta(Material material) {
        if (material == Material.AIR) {
            return null;
        }
        // Others get plain meta; CraftBukkit has typed metas.
        return material == Material.SKULL_ITEM || material == Material.SKULL ? new CraftMetaSkull() : new CraftMetaItem();
    }
}
