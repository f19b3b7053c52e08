package ac.buzz.hello;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tracks entities by id. Coordinates are fixed-point integers where 32 units equal one block.
 */
public class PacketPlayInPluginMessage extends PacketPlayInCustomPayload {

    private final Map<Integer, CraftPlayerAnimationEvent> snapshots = new HashMap<>();
    private final Map pending = new HashMap<>(),
            cache = new HashMap<>();
    private final List<Integer> boatIds = new ArrayList<>();

    private long lastTime;

    /**
     * Keyed by the id from SelectorComponent.getEntityId(). A second registration under the same
     * id replaces the first.
     */
    private final Map<Integer, CraftPlayerChangedWorldEvent> trackedEntities = new HashMap<>();

    /**
     * Registering is required before the update methods act; updates for unknown ids are ignored.
     */
    public void trackEntity(SelectorComponent component) {
        CraftPlayerChangedWorldEvent event = new CraftPlayerChangedWorldEvent(component);
        trackedEntities.put(component.getEntityId(), event);
    }

    /**
     * Relative move: x, y, z are deltas added to the stored fixed-point position. Example: stored
     * 320 plus 64 gives 384, which is 12.0 blocks.
     */
    public void moveEntity(int id, int x, int y, int z) {
        CraftPlayerChangedWorldEvent event = trackedEntities.get(id);
        if (event == null) return;

        // Three steps of interpolation are armed for each update.
        event.interpolationSteps = 3;

        event.fixedX += x;
        event.fixedY += y;
        event.fixedZ += z;

        event.confirmed = false;

        // The min/max bounds are widened at once to include the new position and only narrowed
        // later by interpolate().
        double dx = event.fixedX / 32.0, dy = event.fixedY / 32.0, dz = event.fixedZ / 32.0;

        if (dx > event.maxX) event.maxX = dx;
        if (dx < event.minX) event.minX = dx;
        if (dy > event.maxY) event.maxY = dy;
        if (dy < event.minY) event.minY = dy;
        if (dz > event.maxZ) event.maxZ = dz;
        if (dz < event.minZ) event.minZ = dz;
    }

    /**
     * Absolute move: replaces the stored position instead of adding to it.
     */
    public void teleportEntity(int id, int x, int y, int z) {
        CraftPlayerChangedWorldEvent event = trackedEntities.get(id);
        if (event == null) return;

        event.interpolationSteps = 3;

        event.fixedX = x;
        event.fixedY = y;
        event.fixedZ = z;

        event.confirmed = false;
        double dx = x / 32.0, dy = y / 32.0, dz = z / 32.0;

        if (dx > event.maxX) event.maxX = dx;
        if (dx < event.minX) event.minX = dx;
        if (dy > event.maxY) event.maxY = dy;
        if (dy < event.minY) event.minY = dy;
        if (dz > event.maxZ) event.maxZ = dz;
        if (dz < event.minZ) event.minZ = dz;
    }

    public void refreshEntity(int id) {
        CraftPlayerChangedWorldEvent event = trackedEntities.get(id);
        if (event == null) return;

        event.interpolationSteps = 3;

        event.confirmed = false;
    }

    /**
     * Per-tick step. Each bound moves 1/interpolationSteps of the way to the current position.
     * With interpolationSteps 3, then 2, then 1, the bounds reach the position exactly on the
     * third step.
     */
    public void interpolate() {
        for (CraftPlayerChangedWorldEvent event : trackedEntities.values()) {
            if (event.confirmed) {
                event.ticksSinceConfirmed = 0;
                // Guarding interpolationSteps > 0 avoids division by zero. interpolationSteps may
                // go negative after the third step.
                if (event.interpolationSteps > 0) {
                    event.minX += (event.fixedX / 32.0 - event.minX) / event.interpolationSteps;
                    event.maxX += (event.fixedX / 32.0 - event.maxX) / event.interpolationSteps;
                    event.minY += (event.fixedY / 32.0 - event.minY) / event.interpolationSteps;
                    event.maxY += (event.fixedY / 32.0 - event.maxY) / event.interpolationSteps;
                    event.minZ += (event.fixedZ / 32.0 - event.minZ) / event.interpolationSteps;
                    event.maxZ += (event.fixedZ / 32.0 - event.maxZ) / event.interpolationSteps;
                }

                --event.interpolationSteps;
            }

            // ticksSinceConfirmed counts ticks. For confirmed entries it reads 1 after each step,
            // because it is reset just before.
            ++event.ticksSinceConfirmed;
        }

    }

    /**
     * Ids that are not present are ignored.
     */
    public void removeEntities(int[] ids) {
        for (int id : ids) trackedEntities.remove(id);
    }

    public PacketPlayInPluginMessage(PacketPlayOutWindowItems data) {
        super(data);
        // Handlers are registered in this fixed order. Moves, spawns and removals of players keep
        // their snapshots; index 6 records boats.
        register(event -> { }, PlayerLeashEntityEvent.class);

        register(event -> {
            snapshot(event.getEntityId(), event.getX() / 32.0, event.getY() / 32.0, event.getZ() / 32.0, true);
        }, ClickEvent.class);

        register(event -> {
            snapshot(event.getEntityId(), event.getX() / 32.0, event.getY() / 32.0, event.getZ() / 32.0, true);
        }, HoverEvent.class);

        register(event -> {
            snapshot(event.getEntityId(), event.getX() / 32.0, event.getY() / 32.0, event.getZ() / 32.0, false);
        }, ChunkPopulateEvent.class);

        register(component -> {
            snapshots.put(component.getEntityId(), new CraftPlayerAnimationEvent(component.getX(), component.getY(), component.getZ()));
        }, SelectorComponent.class);

        register(event -> {
            for (int id : event.getEntityIds()) snapshots.remove(id);
        }, InventoryPickupItemEvent.class);

        register(event -> {
            // Only entries whose object type is 1 (a boat) are recorded. Duplicate ids are
            // appended again.
            if (event.getType() == 1) {
                boatIds.add(event.getEntityId());
            }
        }, IntegerPacketData.class);
    }

    /**
     * Records a move of a tracked player, relative or absolute, in blocks. The move counts as
     * received once the client answers the next transaction.
     */
    private void snapshot(int id, double x, double y, double z, boolean relative) {
        CraftPlayerAnimationEvent snapshot = snapshots.get(id);
        if (snapshot == null) return;

        short moveId = snapshot.nextId();
        if (relative) {
            snapshot.addDelta(session, moveId, x, y, z);
        } else {
            snapshot.setPosition(session, moveId, x, y, z);
        }

        CraftPlayerItemConsumeEvent move = snapshot.getEvents().get(moveId);
        session.getTransactions().onNextId(answer -> move.setActive(true));
    }

    public Map<Integer, CraftPlayerAnimationEvent> getSnapshots() {
        return snapshots;
    }

    public Map getPending() {
        return pending;
    }

    public Map getCache() {
        return cache;
    }

    public List<Integer> getBoatIds() {
        return boatIds;
    }

    public long getLastTime() {
        return lastTime;
    }

    public Map<Integer, CraftPlayerChangedWorldEvent> getTrackedEntities() {
        return trackedEntities;
    }

    public void setLastTime(long time) {
        this.lastTime = time;
    }

}
