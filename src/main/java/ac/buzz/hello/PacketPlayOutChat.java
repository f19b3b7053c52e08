/*
 * Tracks the server's abilities packet. handlePacket casts the wrapper to
 * InventoryPrepareCraftEvent, whose allowFlight flag comes from boolean 2, and passes it with the
 * number 1 to getAbilities().
 */
package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class PacketPlayOutChat extends PacketTracker {
    public PacketPlayOutChat() {
        // Tracks ABILITIES and is switched on at construction.
        super(PacketType.Play.Server.ABILITIES);
        this.setServer(true);
    }

    public void handle(final PacketPlayOutWindowItems data, final InventoryPrepareCraftEvent event, final long time) {
        data.getAbilities().handle(1, event);
    }

    @Override
    public void handlePacket(final PacketPlayOutWindowItems data, final SpawnReason wrapper, final long time) {
        // Any wrapper of another type throws ClassCastException here.
        this.handle(data, (InventoryPrepareCraftEvent) wrapper, time);
    }
}
