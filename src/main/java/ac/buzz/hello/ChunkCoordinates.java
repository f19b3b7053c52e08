/*
 * Tracker for the server's relative-move-and-look packets: each packet, read as a HoverEvent, goes
 * to the entity store of the player data with the value 2, where BlockPosition passes 1.
 */
package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class ChunkCoordinates extends PacketTracker {
    public ChunkCoordinates() {
        // Tracks REL_ENTITY_MOVE_LOOK and is switched on at construction.
        super(PacketType.Play.Server.REL_ENTITY_MOVE_LOOK);
        this.setServer(true);
    }

    public void handle(final PacketPlayOutWindowItems data, final HoverEvent event, final long time) {
        data.getEntities().handle(2, event);
    }

    @Override
    public void handlePacket(final PacketPlayOutWindowItems data, final SpawnReason wrapper, final long time) {
        this.handle(data, (HoverEvent) wrapper, time);
    }
}
