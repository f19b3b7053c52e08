/*
 * Attaches a per-player packet handler while the player is online. On join it builds a
 * CraftVehicleMoveEvent for the player, wraps it with this listener in a CraftWeatherChangeEvent,
 * and inserts that into the player's Netty pipeline. On quit it calls CraftVehicleMoveEvent.remove
 * and removes the pipeline entry.
 */
package ac.buzz.hello;

import io.netty.channel.Channel;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class CraftFireworkExplodeEvent implements Listener {
    @EventHandler
    public void onJoin(final PlayerJoinEvent event) {
        addChannel(event.getPlayer());
    }

    @EventHandler
    public void onQuit(final PlayerQuitEvent event) {
        removeChannel(event.getPlayer());
    }

    private void removeChannel(final Player player) {
        // Runs on the calling thread before the pipeline removal is queued, so it happens first.
        CraftVehicleMoveEvent.remove(player);

        final Channel channel = ((CraftPlayer) player).getHandle().playerConnection.networkManager.channel;

        // the handler is removed on the channel's own event loop
        channel.eventLoop().submit(() -> {
            channel.pipeline().remove(player.getName());
            return null;
        });
    }

    /**
     * Netty rejects a handler name already present in the pipeline, so each player name must have
     * only one entry at a time.
     */
    private void addChannel(Player player) {
        final CraftVehicleMoveEvent handler = new CraftVehicleMoveEvent(player);

        final Channel channel = ((CraftPlayer) player).getHandle().playerConnection.networkManager.channel;
        // registered under the player's name, ahead of the server's packet handler
        channel.pipeline().addBefore("packet_handler", player.getName(), new CraftWeatherChangeEvent(this, handler, player));
    }
}
