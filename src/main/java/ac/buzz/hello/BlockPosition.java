package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class BlockPosition extends PacketTracker {
    public BlockPosition() {
        // Tracks REL_ENTITY_MOVE and is switched on at construction.
        super(PacketType.Play.Server.REL_ENTITY_MOVE);
        this.setServer(true);
    }

    public void handle(final PacketPlayOutWindowItems items, final ClickEvent event, final long time) {
        items.getEntities().handle(1, event);
    }

    @Override
    public void handlePacket(final PacketPlayOutWindowItems items, final SpawnReason reason, final long time) {
        this.handle(items, (ClickEvent) reason, time);
    }
}
