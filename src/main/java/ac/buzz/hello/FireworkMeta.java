/*
 * At construction, sets the shared static version fields on SpawnReason. It then builds two tables
 * from packet type to wrapper factory: one for packets the client sends and one for packets the
 * server sends. wrap picks the table by direction, makes a fresh wrapper and has it read the
 * packet, so each event gets its own wrapper object. Types found in neither table give null and
 * are not read at all.
 */
package ac.buzz.hello;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.syronex.anticheat.AntiCheat;

/**
 * Turns a ProtocolLib packet event into the packet wrapper of its type, read from the packet.
 */
public class FireworkMeta {

    /**
     * The same PacketType can sit in both maps with different wrappers, as POSITION and
     * HELD_ITEM_SLOT do. Keeping two maps lets the direction pick the map before the lookup.
     */
    private final Map<PacketType, Supplier<SpawnReason>> client = new HashMap<>();
    private final Map<PacketType, Supplier<SpawnReason>> server = new HashMap<>();

    public FireworkMeta() {
        // The wrappers read these to pick the packet layout.
        SpawnReason.legacy = AntiCheat.getInstance().isLegacy();
        SpawnReason.minecraftVersion = AntiCheat.getInstance().getMinecraftVersion();

        this.client.put(PacketType.Play.Client.USE_ENTITY, BlockFertilizeEvent::new);
        this.client.put(PacketType.Play.Client.ARM_ANIMATION, PlayerPickupItemEvent::new);
        // Four movement packet types share one wrapper class. A check sees a flying, position,
        // position-look or look packet through the same type.
        this.client.put(PacketType.Play.Client.FLYING, ServerCommandEvent::new);
        this.client.put(PacketType.Play.Client.POSITION, ServerCommandEvent::new);
        this.client.put(PacketType.Play.Client.POSITION_LOOK, ServerCommandEvent::new);
        this.client.put(PacketType.Play.Client.LOOK, ServerCommandEvent::new);
        this.client.put(PacketType.Play.Client.ENTITY_ACTION, InventoryCreativeEvent::new);
        this.client.put(PacketType.Play.Client.BLOCK_DIG, PlayerDropItemEvent::new);
        this.client.put(PacketType.Play.Client.BLOCK_PLACE, PortalCreateEvent::new);
        this.client.put(PacketType.Play.Client.HELD_ITEM_SLOT, EntityPortalEvent::new);
        this.client.put(PacketType.Play.Client.TRANSACTION, ServerLoadEvent::new);
        this.client.put(PacketType.Play.Client.CUSTOM_PAYLOAD, InventoryMoveItemEvent::new);
        this.client.put(PacketType.Play.Client.WINDOW_CLICK, FurnaceStartSmeltEvent::new);
        this.client.put(PacketType.Play.Client.CLOSE_WINDOW, InventoryDragEvent::new);
        this.client.put(PacketType.Play.Client.CLIENT_COMMAND, PortalTeleportEvent::new);

        // Server-sent POSITION gets a different wrapper from the client's POSITION above; the two
        // maps keep them apart.
        this.server.put(PacketType.Play.Server.POSITION, ComponentBuilder::new);
        this.server.put(PacketType.Play.Server.ENTITY_VELOCITY, RelativeMovePacketData::new);
        this.server.put(PacketType.Play.Server.EXPLOSION, ServerCommand::new);
        this.server.put(PacketType.Play.Server.HELD_ITEM_SLOT, ScoreComponent::new);
        this.server.put(PacketType.Play.Server.OPEN_WINDOW, ChatModifier::new);
        this.server.put(PacketType.Play.Server.ENTITY_LOOK, PlayerLeashEntityEvent::new);
        this.server.put(PacketType.Play.Server.REL_ENTITY_MOVE, ClickEvent::new);
        this.server.put(PacketType.Play.Server.REL_ENTITY_MOVE_LOOK, HoverEvent::new);
        this.server.put(PacketType.Play.Server.ENTITY_TELEPORT, ChunkPopulateEvent::new);
        this.server.put(PacketType.Play.Server.NAMED_ENTITY_SPAWN, SelectorComponent::new);
        this.server.put(PacketType.Play.Server.ENTITY_DESTROY, InventoryPickupItemEvent::new);
        this.server.put(PacketType.Play.Server.SPAWN_ENTITY, IntegerPacketData::new);
        this.server.put(PacketType.Play.Server.ABILITIES, InventoryPrepareCraftEvent::new);
        this.server.put(PacketType.Play.Server.ATTACH_ENTITY, HorseJumpEvent::new);
        this.server.put(PacketType.Play.Server.ENTITY_EFFECT, PlayerUnleashEntityEvent::new);
        this.server.put(PacketType.Play.Server.REMOVE_ENTITY_EFFECT, KeybindComponent::new);
        this.server.put(PacketType.Play.Server.UPDATE_ATTRIBUTES, ListPacketData::new);
        this.server.put(PacketType.Play.Server.GAME_STATE_CHANGE, ChatComponent::new);
        this.server.put(PacketType.Play.Server.RESPAWN, TranslatableComponent::new);
    }

    /**
     * The wrapper of the event's packet, or null when packets of its type are not handled.
     */
    public SpawnReason wrap(boolean incoming, PacketEvent event) {
        // The incoming flag, not the PacketType alone, chooses the map. HELD_ITEM_SLOT from the
        // client yields an EntityPortalEvent, while from the server it yields a ScoreComponent.
        Supplier<SpawnReason> factory = (incoming ? this.client : this.server).get(event.getPacketType());
        if (factory == null) {
            return null;
        }
        // A new wrapper per event, so values read from one packet are never seen through another
        // event's wrapper.
        SpawnReason wrapper = factory.get();
        // The wrapper reads the packet before it is returned, so callers never get an unread one.
        // An exception thrown by read reaches the caller.
        wrapper.read(event, event.getPacket());
        return wrapper;
    }
}
