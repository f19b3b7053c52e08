// Stand-in for the host: Bukkit 1.8.8 API (without BlockState: the replaced block is given by its material).
package org.bukkit.event.block;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends BlockEvent implements Cancellable {
    private static final HandlerList HANDLERS = new HandlerList();
    protected boolean cancel;
    protected Block placedAgainst;
    protected Player player;

    /**
     * The itemInHand and canBuild arguments are ignored here; Bukkit stores them and returns them
     * from getItemInHand and canBuild.
     */
    public BlockPlaceEvent(Block placedBlock, Material replacedType, Block placedAgainst, ItemStack itemInHand,
            Player thePlayer, boolean canBuild) {
        super(placedBlock);
        this.placedAgainst = placedAgainst;
        this.player = thePlayer;
    }

    public Player getPlayer() {
        return this.player;
    }

    public Block getBlockAgainst() {
        return this.placedAgainst;
    }

    @Override
    public boolean isCancelled() {
        return this.cancel;
    }

    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
