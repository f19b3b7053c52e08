package ac.buzz.hello;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.syronex.anticheat.AntiCheat;

/**
 * Per-player channel injection. At enable it registers the join/quit listener that puts a
 * CraftWeatherChangeEvent before each player's "packet_handler"; it knows every player whose
 * channel holds one.
 */
public class CraftVehicleMoveEvent {
    private static final Map<UUID, CraftVehicleMoveEvent> players = new ConcurrentHashMap<>();

    public CraftVehicleMoveEvent(Player player) {
        players.put(player.getUniqueId(), this);
    }

    public static void packet(AntiCheat plugin) {
        players.clear();
        Bukkit.getPluginManager().registerEvents(new CraftFireworkExplodeEvent(), plugin);
    }

    public static void packet(Player player) {
        players.remove(player.getUniqueId());
    }
}
