// Stand-in for the host: Bukkit 1.8.8 API.
package org.bukkit;

import java.util.List;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public interface World {
    String getName();

    Block getBlockAt(int x, int y, int z);

    List<Entity> getEntities();

    boolean setSpawnLocation(int x, int y, int z);
}
