/*
 * Tracks the server's attach-entity packet. handlePacket casts the wrapper to HorseJumpEvent,
 * which carries the passenger and vehicle ids, and passes it with the number 2 to the player
 * data's getAbilities() handler.
 */
package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class PacketPlayOutNamedEntitySpawn extends PacketTracker {
    public PacketPlayOutNamedEntitySpawn() {
        // Tracks ATTACH_ENTITY and is switched on at construction.
        super(PacketType.Play.Server.ATTACH_ENTITY);
        this.setServer(true);
    }

    public void handle(final PacketPlayOutWindowItems data, final HorseJumpEvent event, final long time) {
        data.getAbilities().handle(2, event);
    }

    @Override
    public void handlePacket(final PacketPlayOutWindowItems data, final SpawnReason wrapper, final long time) {
        // Any wrapper of another type throws ClassCastException here.
        this.handle(data, (HorseJumpEvent) wrapper, time);
    }
}
