/*
 * Tracker for the server's relative-entity-move packets: each packet, read as a ClickEvent, goes
 * to the entity store of the player data with the value 1, where ChunkCoordinates passes 2.
 */
package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class BlockPosition extends PacketTracker {
    public BlockPosition() {
        // Tracks REL_ENTITY_MOVE and is switched on at construction.
        super(PacketType.Play.Server.REL_ENTITY_MOVE);
        this.setServer(true);
    }

    public void handle(final PacketPlayOutWindowItems data, final ClickEvent event, final long time) {
        data.getEntities().handle(1, event);
    }

    @Override
    public void handlePacket(final PacketPlayOutWindowItems data, final SpawnReason wrapper, final long time) {
        this.handle(data, (ClickEvent) wrapper, time);
    }
}
