// Stand-in for the host: CraftBukkit v1_8_R3.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Entity;

/**
 * Stores only an id, UUID, location copy and fall distance, with no server-side entity behind it.
 */
public class CraftEntity implements Entity {
    private static final AtomicInteger ENTITY_COUNT = new AtomicInteger();

    protected final CraftServer server;
    private final int entityId = ENTITY_COUNT.incrementAndGet();
    private final UUID uniqueId;
    protected Location location;
    private float fallDistance;

    public CraftEntity(CraftServer server, UUID uniqueId, Location location) {
        this.server = server;
        this.uniqueId = uniqueId;
        this.location = location.clone();
    }

    @Override
    public int getEntityId() {
        return this.entityId;
    }

    @Override
    public UUID getUniqueId() {
        return this.uniqueId;
    }

    @Override
    public Location getLocation() {
        return this.location.clone();
    }

    @Override
    public World getWorld() {
        return this.location.getWorld();
    }

    /** Moves the entity, changing worlds when the location is in another one. */
    @Override
    public boolean teleport(Location location) {
        // Always succeeds, whereas CraftBukkit's teleport returns false for a dead entity or one
        // with a passenger.
        CraftWorld from = (CraftWorld) getWorld();
        CraftWorld to = (CraftWorld) location.getWorld();
        this.location = location.clone();
        if (from != to) {
            from.removeEntity(this);
            to.addEntity(this);
        }
        return true;
    }

    @Override
    public float getFallDistance() {
        return this.fallDistance;
    }

    @Override
    public void setFallDistance(float distance) {
        this.fallDistance = distance;
    }

    /** The other entities of this world inside the box of the given half-sizes around this one. */
    @Override
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> result = new ArrayList<>();
        for (Entity entity : getWorld().getEntities()) {
            if (entity == this) {
                continue;
            }
            Location other = entity.getLocation();
            // Compares positions only, where CraftBukkit tests bounding boxes.
            if (Math.abs(other.getX() - this.location.getX()) <= x && Math.abs(other.getY() - this.location.getY()) <= y
                    && Math.abs(other.getZ() - this.location.getZ()) <= z) {
                result.add(entity);
            }
        }
        return result;
    }
}
