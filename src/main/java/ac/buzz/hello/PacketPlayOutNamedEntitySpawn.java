package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class PacketPlayOutNamedEntitySpawn extends PacketTracker {
    public PacketPlayOutNamedEntitySpawn() {
        // Tracks ATTACH_ENTITY and is switched on at construction.
        super(PacketType.Play.Server.ATTACH_ENTITY);
        this.setServer(true);
    }

    public void handle(final PacketPlayOutWindowItems items, final HorseJumpEvent event, final long time) {
        items.getAbilities().handle(2, event);
    }

    @Override
    public void handlePacket(final PacketPlayOutWindowItems items, final SpawnReason reason, final long time) {
        this.handle(items, (HorseJumpEvent) reason, time);
    }
}
