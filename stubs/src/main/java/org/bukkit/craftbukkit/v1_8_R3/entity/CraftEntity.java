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
import org.bukkit.entity.EntityType;

public class CraftEntity implements Entity {
    private static final AtomicInteger ENTITY_COUNT = new AtomicInteger();

    protected final CraftServer server;
    private final int entityId = ENTITY_COUNT.incrementAndGet();
    private final UUID uniqueId;
    private final EntityType type;
    protected Location location;
    private boolean onGround;
    private float fallDistance;
    private Entity passenger;
    private Entity vehicle;

    public CraftEntity(CraftServer server, EntityType type, UUID uniqueId, Location location) {
        this.server = server;
        this.type = type;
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

    /** Moves the entity (off its vehicle), changing worlds when the location is in another one. */
    @Override
    public boolean teleport(Location location) {
        if (this.passenger != null) {
            return false;
        }
        leaveVehicle();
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
    public boolean teleport(Entity destination) {
        return teleport(destination.getLocation());
    }

    @Override
    public boolean isOnGround() {
        return this.onGround;
    }

    /** Set by the server from what the client reports. */
    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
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
            if (Math.abs(other.getX() - this.location.getX()) <= x && Math.abs(other.getY() - this.location.getY()) <= y
                    && Math.abs(other.getZ() - this.location.getZ()) <= z) {
                result.add(entity);
            }
        }
        return result;
    }

    @Override
    public Entity getPassenger() {
        return this.passenger;
    }

    @Override
    public boolean setPassenger(Entity passenger) {
        if (passenger == this) {
            return false;
        }
        eject();
        passenger.leaveVehicle();
        this.passenger = passenger;
        ((CraftEntity) passenger).vehicle = this;
        return true;
    }

    @Override
    public boolean eject() {
        if (this.passenger == null) {
            return false;
        }
        ((CraftEntity) this.passenger).vehicle = null;
        this.passenger = null;
        return true;
    }

    @Override
    public boolean isInsideVehicle() {
        return this.vehicle != null;
    }

    @Override
    public boolean leaveVehicle() {
        return this.vehicle != null && this.vehicle.eject();
    }

    @Override
    public Entity getVehicle() {
        return this.vehicle;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + this.entityId + ", " + this.type + "}";
    }
}
