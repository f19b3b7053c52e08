package ac.buzz.hello;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

/**
 * The data of every online player, found by the player or by its entity id. Netty threads read it
 * while the main thread adds and removes entries.
 */
public class MapMeta {
    /**
     * Both maps hold the same data object for a player; add and remove change them together.
     */
    private final Map<UUID, PacketPlayOutWindowItems> players = new ConcurrentHashMap<>();
    private final Map<Integer, PacketPlayOutWindowItems> entities = new ConcurrentHashMap<>();

    public Collection<PacketPlayOutWindowItems> getAll() {
        // A live view that changes as players join and leave; iterating it does not throw
        // ConcurrentModificationException.
        return this.players.values();
    }

    /**
     * Creates the data of a joining player.
     */
    public void add(Player player) {
        PacketPlayOutWindowItems data = new PacketPlayOutWindowItems(player);
        // A second add for the same player replaces its data in both maps.
        this.players.put(player.getUniqueId(), data);
        // The entity id is taken once at join, so get(int) finds the player only by that id.
        this.entities.put(player.getEntityId(), data);
    }

    /**
     * The player's data, or null when it has none.
     */
    public PacketPlayOutWindowItems get(Player player) {
        return this.players.get(player.getUniqueId());
    }

    /**
     * Drops the data of a leaving player.
     */
    public void remove(Player player) {
        this.players.remove(player.getUniqueId());
        this.entities.remove(player.getEntityId());
    }

    /**
     * The data of the player with this entity id, or null.
     */
    public PacketPlayOutWindowItems get(int entityId) {
        return this.entities.get(entityId);
    }
}
