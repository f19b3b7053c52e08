/*
 * Tracks the server's position packet for a player. handlePacket casts the wrapper to
 * ComponentBuilder and passes it, tagged with the number 1, to the handler from the player data's
 * getMovement().
 */
package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class PacketPlayOutAnimation extends PacketTracker {
    public PacketPlayOutAnimation() {
        // Tracks POSITION and is switched on at construction.
        super(PacketType.Play.Server.POSITION);
        this.setServer(true);
    }

    public void handle(final PacketPlayOutWindowItems data, final ComponentBuilder event, final long time) {
        data.getMovement().handle(1, event);
    }

    @Override
    public void handlePacket(final PacketPlayOutWindowItems data, final SpawnReason wrapper, final long time) {
        // Any wrapper that is not a ComponentBuilder throws ClassCastException here.
        this.handle(data, (ComponentBuilder) wrapper, time);
    }
}
