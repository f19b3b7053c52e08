// Stand-in for the host: Bukkit 1.8.8 API.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
    int getEntityId();

    UUID getUniqueId();

    Location getLocation();

    World getWorld();

    boolean teleport(Location location);

    float getFallDistance();

    void setFallDistance(float distance);

    List<Entity> getNearbyEntities(double x, double y, double z);
}
