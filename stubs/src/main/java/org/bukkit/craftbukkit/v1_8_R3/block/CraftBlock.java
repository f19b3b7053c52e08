// Stand-in for the host: CraftBukkit v1_8_R3. A view of one position of a world.
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

/**
 * Holds the world and coordinates rather than a chunk, as CraftBukkit does; every read and write
 * goes to the world's maps.
 */
public class CraftBlock implements Block {
    private final CraftWorld world;
    private final int x;
    private final int y;
    private final int z;

    public CraftBlock(CraftWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public Material getType() {
        return this.world.getType(this.x, this.y, this.z);
    }

    @Override
    public void setType(Material type) {
        // No block physics runs here, unlike CraftBukkit's setType.
        this.world.setType(this.x, this.y, this.z, type);
    }

    @Override
    public byte getData() {
        return this.world.getData(this.x, this.y, this.z);
    }

    @Override
    public int getX() {
        return this.x;
    }

    @Override
    public int getY() {
        return this.y;
    }

    @Override
    public int getZ() {
        return this.z;
    }

    @Override
    public Location getLocation() {
        return new Location(this.world, this.x, this.y, this.z);
    }

    @Override
    public Block getRelative(int modX, int modY, int modZ) {
        return this.world.getBlockAt(this.x + modX, this.y + modY, this.z + modZ);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CraftBlock)) {
            return false;
        }
        CraftBlock other = (CraftBlock) obj;
        return this.world == other.world && this.x == other.x && this.y == other.y && this.z == other.z;
    }

    @Override
    public int hashCode() {
        return ((this.y << 24) ^ this.x ^ this.z) ^ this.world.hashCode();
    }

    @Override
    public String toString() {
        return "CraftBlock{" + this.world.getName() + "," + this.x + "," + this.y + "," + this.z + "=" + getType() + "}";
    }
}
