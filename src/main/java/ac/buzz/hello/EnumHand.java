package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class EnumHand extends PacketTracker {
    public EnumHand() {
        // Tracks SPAWN_ENTITY and is switched on at construction.
        super(PacketType.Play.Server.SPAWN_ENTITY);
        this.setServer(true);
    }

    public void handle(final PacketPlayOutWindowItems items, final IntegerPacketData event, final long time) {
        items.getEntities().handle(6, event);
    }

    @Override
    public void handlePacket(final PacketPlayOutWindowItems items, final SpawnReason reason, final long time) {
        this.handle(items, (IntegerPacketData) reason, time);
    }
}
