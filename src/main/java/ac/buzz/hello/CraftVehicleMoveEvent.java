package ac.buzz.hello;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.syronex.anticheat.AntiCheat;

/**
 * Per-player channel injection. At enable it registers the join/quit listener that puts a
 * CraftWeatherChangeEvent before each player's "packet_handler". Nothing reads per-player state
 * from it, so it keeps none and has nothing to drop at quit.
 */
public class CraftVehicleMoveEvent {

    /**
     * Keeps nothing from the player, so constructing one has no effect and needs no cleanup.
     */
    public CraftVehicleMoveEvent(Player player) {
    }

    public static void register(AntiCheat plugin) {
        // Each call registers another listener instance, so this must run once per enable.
        Bukkit.getPluginManager().registerEvents(new CraftFireworkExplodeEvent(), plugin);
    }

    public static void remove(Player player) {
    }
}
