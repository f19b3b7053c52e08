// Stand-in for the host: CraftBukkit v1_8_R3. Blocks are kept sparsely; every other block is AIR.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.block.CraftBlock;
import org.bukkit.entity.Entity;

/**
 * Blocks live in two maps keyed by packed coordinates rather than in chunks, so nothing is
 * generated: any position never set reads as AIR with data 0.
 */
public class CraftWorld implements World {
    private final String name;
    private final Map<Long, Material> types = new ConcurrentHashMap<>();
    private final Map<Long, Byte> data = new ConcurrentHashMap<>();
    private final List<Entity> entities = new CopyOnWriteArrayList<>();
    private int spawnX;
    private int spawnY = 64;
    private int spawnZ;

    public CraftWorld(String name) {
        this.name = name;
    }

    private static long key(int x, int y, int z) {
        // Any y is kept here, in 12 bits, where a 1.8 world holds only heights 0 to 255.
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

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return new CraftBlock(this, x, y, z);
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
