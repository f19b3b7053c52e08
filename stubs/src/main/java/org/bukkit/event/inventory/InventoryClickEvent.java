// Stand-in for the host: Bukkit 1.8.8 API (no slot type or inventory action).
package org.bukkit.event.inventory;

import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class InventoryClickEvent extends InventoryInteractEvent {
    private static final HandlerList HANDLERS = new HandlerList();
    private final ClickType click;
    private final int whichSlot;
    private final Inventory clickedInventory;

    public InventoryClickEvent(InventoryView view, int rawSlot, ClickType click) {
        super(view);
        this.click = click;
        this.clickedInventory = view.getInventory(rawSlot);
        this.whichSlot = this.clickedInventory == null ? rawSlot : view.convertSlot(rawSlot);
    }

    public Inventory getClickedInventory() {
        return this.clickedInventory;
    }

    public int getSlot() {
        return this.whichSlot;
    }

    public boolean isRightClick() {
        return this.click.isRightClick();
    }

    public boolean isShiftClick() {
        return this.click.isShiftClick();
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
