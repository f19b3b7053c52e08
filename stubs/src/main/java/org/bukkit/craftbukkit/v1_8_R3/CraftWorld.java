// Stand-in for the host: CraftBukkit v1_8_R3. Blocks are kept sparsely; every other block is AIR.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.block.CraftBlock;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftBoat;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftLivingEntity;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class CraftWorld implements World {
    private final CraftServer server;
    private final String name;
    private final Map<Long, Material> types = new ConcurrentHashMap<>();
    private final Map<Long, Byte> data = new ConcurrentHashMap<>();
    private final List<Entity> entities = new CopyOnWriteArrayList<>();
    private int spawnX;
    private int spawnY = 64;
    private int spawnZ;

    public CraftWorld(CraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (long) y & 0xFFFL;
    }

    public Material getType(int x, int y, int z) {
        return this.types.getOrDefault(key(x, y, z), Material.AIR);
    }

    public void setType(int x, int y, int z, Material type) {
        long key = key(x, y, z);
        if (type == Material.AIR) {
            this.types.remove(key);
        } else {
            this.types.put(key, type);
        }
        this.data.remove(key);
    }

    public byte getData(int x, int y, int z) {
        return this.data.getOrDefault(key(x, y, z), (byte) 0);
    }

    public void setData(int x, int y, int z, byte value) {
        if (value == 0) {
            this.data.remove(key(x, y, z));
        } else {
            this.data.put(key(x, y, z), value);
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return new CraftBlock(this, x, y, z);
    }

    @Override
    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    @Override
    public List<Entity> getEntities() {
        return new ArrayList<>(this.entities);
    }

    public void addEntity(Entity entity) {
        if (!this.entities.contains(entity)) {
            this.entities.add(entity);
        }
    }

    public void removeEntity(Entity entity) {
        this.entities.remove(entity);
    }

    /** Boats, and plain (living or not) entities of the other types; players only join. */
    @Override
    public Entity spawnEntity(Location location, EntityType type) {
        if (type == EntityType.PLAYER) {
            throw new IllegalArgumentException("Cannot spawn a player");
        }
        Location at = location.clone();
        at.setWorld(this);
        CraftEntity entity;
        if (type == EntityType.BOAT) {
            entity = new CraftBoat(this.server, at);
        } else if (type.isAlive()) {
            entity = new CraftLivingEntity(this.server, type, UUID.randomUUID(), at);
        } else {
            entity = new CraftEntity(this.server, type, UUID.randomUUID(), at);
        }
        addEntity(entity);
        return entity;
    }

    public Location getSpawnLocation() {
        return new Location(this, this.spawnX + 0.5, this.spawnY, this.spawnZ + 0.5);
    }

    @Override
    public boolean setSpawnLocation(int x, int y, int z) {
        this.spawnX = x;
        this.spawnY = y;
        this.spawnZ = z;
        return true;
    }

    @Override
    public String toString() {
        return "CraftWorld{name=" + this.name + "}";
    }
}
