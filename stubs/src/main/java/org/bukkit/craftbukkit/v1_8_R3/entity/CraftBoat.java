// Stand-in for the host: CraftBukkit v1_8_R3.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Boat;
import org.bukkit.entity.EntityType;

public class CraftBoat extends CraftEntity implements Boat {
    public CraftBoat(CraftServer server, Location location) {
        super(server, EntityType.BOAT, UUID.randomUUID(), location);
    }
}
