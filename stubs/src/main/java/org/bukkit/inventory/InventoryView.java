// Stand-in for the host: Bukkit 1.8.8 API.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public abstract class InventoryView {
    public static final int OUTSIDE = -999;

    public abstract Inventory getTopInventory();

    public abstract Inventory getBottomInventory();

    public abstract HumanEntity getPlayer();

    public int countSlots() {
        return getTopInventory().getSize() + getBottomInventory().getSize();
    }

    /** The slot index in its own inventory of a raw (view-wide) slot. */
    public int convertSlot(int rawSlot) {
        // Plain offset, where Bukkit also remaps bottom player-inventory slots to their storage
        // order.
        int topSize = getTopInventory().getSize();
        return rawSlot < topSize ? rawSlot : rawSlot - topSize;
    }

    public Inventory getInventory(int rawSlot) {
        if (rawSlot == OUTSIDE || rawSlot < 0 || rawSlot >= countSlots()) {
            return null;
        }
        return rawSlot < getTopInventory().getSize() ? getTopInventory() : getBottomInventory();
    }
}
