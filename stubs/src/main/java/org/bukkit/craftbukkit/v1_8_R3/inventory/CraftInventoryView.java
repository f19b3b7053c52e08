// Stand-in for the host: CraftBukkit v1_8_R3.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class CraftInventoryView extends InventoryView {
    private final HumanEntity player;
    private final Inventory top;
    private final Inventory bottom;

    public CraftInventoryView(HumanEntity player, Inventory top, Inventory bottom) {
        this.player = player;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public Inventory getTopInventory() {
        return this.top;
    }

    @Override
    public Inventory getBottomInventory() {
        return this.bottom;
    }

    @Override
    public HumanEntity getPlayer() {
        return this.player;
    }
}
