// Stand-in for the host: CraftBukkit v1_8_R3. 36 slots (0-8 the hot bar) and 4 armour slots.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.Arrays;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {
    /** boots, leggings, chestplate, helmet */
    private final ItemStack[] armor = new ItemStack[4];
    private final HumanEntity owner;
    private int heldItemSlot;

    public CraftInventoryPlayer(HumanEntity owner) {
        super(owner, 36, "container.inventory");
        this.owner = owner;
    }

    @Override
    public HumanEntity getHolder() {
        return this.owner;
    }

    @Override
    public ItemStack[] getArmorContents() {
        return Arrays.copyOf(this.armor, 4);
    }

    @Override
    public void setArmorContents(ItemStack[] items) {
        for (int i = 0; i < 4; i++) {
            setArmor(i, items != null && i < items.length ? items[i] : null);
        }
    }

    private void setArmor(int index, ItemStack item) {
        this.armor[index] = item == null || item.getType() == Material.AIR ? null : item;
    }

    @Override
    public ItemStack getHelmet() {
        return this.armor[3];
    }

    @Override
    public void setHelmet(ItemStack helmet) {
        setArmor(3, helmet);
    }

    @Override
    public ItemStack getChestplate() {
        return this.armor[2];
    }

    @Override
    public void setChestplate(ItemStack chestplate) {
        setArmor(2, chestplate);
    }

    @Override
    public ItemStack getLeggings() {
        return this.armor[1];
    }

    @Override
    public void setLeggings(ItemStack leggings) {
        setArmor(1, leggings);
    }

    @Override
    public ItemStack getBoots() {
        return this.armor[0];
    }

    @Override
    public void setBoots(ItemStack boots) {
        setArmor(0, boots);
    }

    @Override
    public ItemStack getItemInHand() {
        return getItem(this.heldItemSlot);
    }

    @Override
    public void setItemInHand(ItemStack stack) {
        setItem(this.heldItemSlot, stack);
    }

    @Override
    public int getHeldItemSlot() {
        return this.heldItemSlot;
    }

    @Override
    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
        }
        this.heldItemSlot = slot;
    }

    @Override
    public void clear() {
        super.clear();
        Arrays.fill(this.armor, null);
    }
}
