package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class ChunkCoordinates extends PacketTracker {
    public ChunkCoordinates() {
        // Tracks REL_ENTITY_MOVE_LOOK and is switched on at construction.
        super(PacketType.Play.Server.REL_ENTITY_MOVE_LOOK);
        this.setServer(true);
    }

    public void handle(final PacketPlayOutWindowItems items, final HoverEvent event, final long time) {
        items.getEntities().handle(2, event);
    }

    @Override
    public void handlePacket(final PacketPlayOutWindowItems items, final SpawnReason reason, final long time) {
        this.handle(items, (HoverEvent) reason, time);
    }
}
