// Stand-in for the host: Bukkit 1.8.8 API.
package org.bukkit.inventory;

import java.util.Objects;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public ItemStack(ItemStack stack) {
        this(stack.type, stack.amount, stack.durability);
        this.meta = stack.meta == null ? null : stack.meta.clone();
    }

    public Material getType() {
        return this.type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public short getDurability() {
        return this.durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    /** A copy of the meta; changes count once given back through setItemMeta. */
    public ItemMeta getItemMeta() {
        return this.meta == null ? Bukkit.getItemFactory().getItemMeta(this.type) : this.meta.clone();
    }

    /**
     * Always stores a clone and returns true here; Bukkit first asks the item factory whether the
     * meta applies to the item's type and returns false if it does not.
     */
    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? null : meta.clone();
        return true;
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return this.meta == null ? 0 : this.meta.getEnchantLevel(enchantment);
    }

    public boolean isSimilar(ItemStack stack) {
        return stack != null && stack.type == this.type && stack.durability == this.durability
                && Objects.equals(stack.meta, this.meta);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ItemStack && isSimilar((ItemStack) obj) && ((ItemStack) obj).amount == this.amount;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.type, this.amount, this.durability, this.meta);
    }

    @Override
    public String toString() {
        return "ItemStack{" + this.type + " x " + this.amount + (this.meta == null ? "" : ", " + this.meta) + "}";
    }
}
