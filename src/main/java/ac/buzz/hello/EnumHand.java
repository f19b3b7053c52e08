/*
 * Hands each SPAWN_ENTITY packet sent to a player to the entity tracker of that player's session,
 * together with the number 6.
 */
package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class EnumHand extends PacketTracker {
    public EnumHand() {
        // Tracks SPAWN_ENTITY and is switched on at construction.
        super(PacketType.Play.Server.SPAWN_ENTITY);
        this.setServer(true);
    }

    public void handle(final PacketPlayOutWindowItems data, final IntegerPacketData event, final long time) {
        data.getEntities().handle(6, event);
    }

    @Override
    public void handlePacket(final PacketPlayOutWindowItems data, final SpawnReason wrapper, final long time) {
        // Holds when the wrapper came from FireworkMeta, which builds an IntegerPacketData for
        // SPAWN_ENTITY. Any other type throws ClassCastException.
        this.handle(data, (IntegerPacketData) wrapper, time);
    }
}
