// Stand-in for the host: CraftBukkit v1_8_R3.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftMetaItem implements ItemMeta {
    private String displayName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    @Override
    public String getDisplayName() {
        return this.displayName;
    }

    @Override
    public void setDisplayName(String name) {
        this.displayName = name;
    }

    @Override
    public List<String> getLore() {
        return this.lore == null ? null : new ArrayList<>(this.lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public int getEnchantLevel(Enchantment enchantment) {
        Integer level = this.enchantments.get(enchantment);
        return level == null ? 0 : level;
    }

    @Override
    public CraftMetaItem clone() {
        try {
            CraftMetaItem clone = (CraftMetaItem) super.clone();
            clone.lore = this.lore == null ? null : new ArrayList<>(this.lore);
            clone.enchantments = new LinkedHashMap<>(this.enchantments);
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        CraftMetaItem other = (CraftMetaItem) obj;
        return Objects.equals(this.displayName, other.displayName) && Objects.equals(this.lore, other.lore)
                && this.enchantments.equals(other.enchantments);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.displayName, this.lore, this.enchantments);
    }

    @Override
    public String toString() {
        // This text is the stub's own; CraftBukkit prints the meta's serialized fields.
        return "ItemMeta{name=" + this.displayName + ", lore=" + this.lore + ", enchants=" + this.enchantments + "}";
    }
}
