/*
 * Tracks the server's entity-destroy packet for a player. handlePacket casts the generic wrapper
 * to InventoryPickupItemEvent and passes it, tagged with the number 5, to the handler returned by
 * the player data's getEntities().
 */
package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class IChatBaseComponent extends PacketTracker {
    public IChatBaseComponent() {
        // Tracks ENTITY_DESTROY and is switched on at construction.
        super(PacketType.Play.Server.ENTITY_DESTROY);
        this.setServer(true);
    }

    public void handle(final PacketPlayOutWindowItems data, final InventoryPickupItemEvent event, final long time) {
        data.getEntities().handle(5, event);
    }

    @Override
    public void handlePacket(final PacketPlayOutWindowItems data, final SpawnReason wrapper, final long time) {
        // The cast assumes the registry only wraps this packet as InventoryPickupItemEvent; any
        // other wrapper type throws ClassCastException.
        this.handle(data, (InventoryPickupItemEvent) wrapper, time);
    }
}
