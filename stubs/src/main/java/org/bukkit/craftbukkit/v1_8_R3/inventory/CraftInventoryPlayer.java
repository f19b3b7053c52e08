// Stand-in for the host: CraftBukkit v1_8_R3. 36 slots (0-8 the hot bar) and 4 armour slots.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {
    /** boots, leggings, chestplate, helmet */
    private final ItemStack[] armor = new ItemStack[4];
    private final HumanEntity owner;

    public CraftInventoryPlayer(HumanEntity owner) {
        super(owner, 36, "container.inventory");
        this.owner = owner;
    }

    @Override
    public HumanEntity getHolder() {
        return this.owner;
    }

    /**
     * Always null here; CraftBukkit returns the worn helmet.
     */
    @Override
    public ItemStack getHelmet() {
        return this.armor[3];
    }

    @Override
    public ItemStack getBoots() {
        return this.armor[0];
    }
}
