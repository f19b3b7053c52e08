package ac.buzz.hello;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tracks entities by id. Coordinates are fixed-point integers where 32 units equal one block.
 */
public class PacketPlayInPluginMessage extends PacketPlayInCustomPayload {

    private final Map snapshots = new HashMap<>(),
            pending = new HashMap<>(),
            cache = new HashMap<>();
    private final List<Integer> removedIds = new ArrayList<>();

    private long lastTime;

    /**
     * Keyed by the id from SelectorComponent.packet(). A second registration under the same id
     * replaces the first.
     */
    private final Map<Integer, CraftPlayerChangedWorldEvent> events = new HashMap<>();

    /**
     * Registering is required before the update methods act; updates for unknown ids are ignored.
     */
    public void packet(SelectorComponent component) {
        CraftPlayerChangedWorldEvent event = new CraftPlayerChangedWorldEvent(component);
        events.put(component.getEntityId(), event);
    }

    /**
     * Relative move: x, y, z are deltas added to the stored fixed-point position. Example: stored
     * 320 plus 64 gives 384, which is 12.0 blocks.
     */
    public void packet(int id, int x, int y, int z) {
        CraftPlayerChangedWorldEvent event = events.get(id);
        if (event == null) return;

        // Three steps of interpolation are armed for each update.
        event.distance = 3;

        event.motion += x;
        event.block += y;
        event.entity += z;

        event.player = false;

        // The min/max bounds are widened at once to include the new position and only narrowed
        // later by nbt().
        double dx = event.motion / 32.0, dy = event.block / 32.0, dz = event.entity / 32.0;

        if (dx > event.nbt) event.nbt = dx;
        if (dx < event.packet) event.packet = dx;
        if (dy > event.violation) event.violation = dy;
        if (dy < event.vector) event.vector = dy;
        if (dz > event.material) event.material = dz;
        if (dz < event.location) event.location = dz;
    }

    /**
     * Absolute move: replaces the stored position instead of adding to it.
     */
    public void nbt(int id, int x, int y, int z) {
        CraftPlayerChangedWorldEvent event = events.get(id);
        if (event == null) return;

        event.distance = 3;

        event.motion = x;
        event.block = y;
        event.entity = z;

        event.player = false;
        double dx = x / 32.0, dy = y / 32.0, dz = z / 32.0;

        if (dx > event.nbt) event.nbt = dx;
        if (dx < event.packet) event.packet = dx;
        if (dy > event.violation) event.violation = dy;
        if (dy < event.vector) event.vector = dy;
        if (dz > event.material) event.material = dz;
        if (dz < event.location) event.location = dz;
    }

    public void packet(int id) {
        CraftPlayerChangedWorldEvent event = events.get(id);
        if (event == null) return;

        event.distance = 3;

        event.player = false;
    }

    /**
     * Per-tick step. Each bound moves 1/distance of the way to the current position. With distance
     * 3, then 2, then 1, the bounds reach the position exactly on the third step.
     */
    public void nbt() {
        for (CraftPlayerChangedWorldEvent event : events.values()) {
            if (event.player) {
                event.effect = 0;
                // Guarding distance > 0 avoids division by zero. distance may go negative after
                // the third step.
                if (event.distance > 0) {
                    event.packet += (event.motion / 32.0 - event.packet) / (double)event.distance;
                    event.nbt += (event.motion / 32.0 - event.nbt) / (double)event.distance;
                    event.vector += (event.block / 32.0 - event.vector) / (double)event.distance;
                    event.violation += (event.block / 32.0 - event.violation) / (double)event.distance;
                    event.location += (event.entity / 32.0 - event.location) / (double)event.distance;
                    event.material += (event.entity / 32.0 - event.material) / (double)event.distance;
                }

                --event.distance;
            }

            // effect counts ticks. For entries with player true it reads 1 after each step,
            // because it is reset just before.
            ++event.effect;
        }

    }

    /**
     * Ids that are not present are ignored.
     */
    public void packet(int[] ids) {
        for (int id : ids) events.remove(id);
    }

    public PacketPlayInPluginMessage(PacketPlayOutWindowItems items) {
        super(items);
        // Handlers are registered in this fixed order. Moves, spawns and removals of players keep
        // their snapshots; index 6 records boats.
        register(given -> {
            PlayerLeashEntityEvent event = (PlayerLeashEntityEvent) given;
        }, PlayerLeashEntityEvent.class);

        register(given -> {
            ClickEvent event = (ClickEvent) given;
            snapshot(event.getEntityId(), event.getX() / 32.0, event.getY() / 32.0, event.getZ() / 32.0, true);
        }, ClickEvent.class);

        register(given -> {
            HoverEvent event = (HoverEvent) given;
            snapshot(event.getEntityId(), event.getX() / 32.0, event.getY() / 32.0, event.getZ() / 32.0, true);
        }, HoverEvent.class);

        register(given -> {
            ChunkPopulateEvent event = (ChunkPopulateEvent) given;
            snapshot(event.getEntityId(), event.getX() / 32.0, event.getY() / 32.0, event.getZ() / 32.0, false);
        }, ChunkPopulateEvent.class);

        register(given -> {
            SelectorComponent component = (SelectorComponent) given;
            snapshots.put(component.getEntityId(), new CraftPlayerAnimationEvent(component.getX(), component.getY(), component.getZ()));
        }, SelectorComponent.class);

        register(given -> {
            InventoryPickupItemEvent event = (InventoryPickupItemEvent) given;
            for (int id : event.getEntityIds()) snapshots.remove(id);
        }, InventoryPickupItemEvent.class);

        register(given -> {
            IntegerPacketData compound = (IntegerPacketData) given;

            // Only entries whose entity() is 1 are recorded. Duplicate ids are appended again.
            if (compound.getType() == 1) {
                removedIds.add(compound.getEntityId());
            }
        }, IntegerPacketData.class);
    }

    /**
     * Records a move of a tracked player, relative or absolute, in blocks. The move counts as
     * received once the client answers the next transaction.
     */
    private void snapshot(int id, double x, double y, double z, boolean relative) {
        CraftPlayerAnimationEvent snapshot = (CraftPlayerAnimationEvent) snapshots.get(id);
        if (snapshot == null) return;

        short element = snapshot.nextId();
        if (relative) {
            snapshot.addDelta(session, element, x, y, z);
        } else {
            snapshot.setPosition(session, element, x, y, z);
        }

        CraftPlayerItemConsumeEvent move = snapshot.entity().get(element);
        session.getTransactions().onNextId(answer -> move.setActive(true));
    }

    public Map<Integer, CraftPlayerAnimationEvent> vector() {
        return snapshots;
    }

    public Map violation() {
        return pending;
    }

    public Map location() {
        return cache;
    }

    public List<Integer> material() {
        return removedIds;
    }

    public long distance() {
        return lastTime;
    }

    public Map<Integer, CraftPlayerChangedWorldEvent> motion() {
        return events;
    }

    public void packet(long time) {
        this.lastTime = time;
    }

}
