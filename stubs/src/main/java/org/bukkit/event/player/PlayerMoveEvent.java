// Stand-in for the host: Bukkit 1.8.8 API. The plugin only names the type (nothing here fires it), so it has only
// what an event must have.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

/**
 * No static getHandlerList here, unlike Bukkit's.
 */
public class PlayerMoveEvent extends PlayerEvent {
    private static final HandlerList HANDLERS = new HandlerList();

    public PlayerMoveEvent(Player player) {
        super(player);
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }
}
