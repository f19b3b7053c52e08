package ac.buzz.hello;

import io.netty.channel.ChannelDuplexHandler;

import org.bukkit.entity.Player;

/**
 * The handler in a player's channel, named after the player. It passes every packet on, in and
 * out.
 */
public class CraftWeatherChangeEvent extends ChannelDuplexHandler {

    /**
     * The arguments are not stored, so the handler holds no reference to the player or the
     * listener.
     */
    public CraftWeatherChangeEvent(CraftFireworkExplodeEvent listener, CraftVehicleMoveEvent handler, Player player) {
    }
}
