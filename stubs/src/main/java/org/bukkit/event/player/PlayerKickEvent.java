// Stand-in for the host: Bukkit 1.8.8 API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

/**
 * Not Cancellable in this stub, unlike Bukkit, where a handler can cancel the kick.
 */
public class PlayerKickEvent extends PlayerEvent {
    private static final HandlerList HANDLERS = new HandlerList();
    private String leaveMessage;
    private String kickReason;

    public PlayerKickEvent(Player playerKicked, String kickReason, String leaveMessage) {
        super(playerKicked);
        this.kickReason = kickReason;
        this.leaveMessage = leaveMessage;
    }

    public String getReason() {
        return this.kickReason;
    }

    public String getLeaveMessage() {
        return this.leaveMessage;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
