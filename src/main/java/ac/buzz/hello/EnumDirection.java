/*
 * Hands each NAMED_ENTITY_SPAWN packet sent to a player to the entity tracker of that player's
 * session, together with the number 4.
 */
package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class EnumDirection extends PacketTracker {
    public EnumDirection() {
        // Tracks NAMED_ENTITY_SPAWN and is switched on at construction.
        super(PacketType.Play.Server.NAMED_ENTITY_SPAWN);
        this.setServer(true);
    }

    public void handle(final PacketPlayOutWindowItems data, final SelectorComponent event, final long time) {
        data.getEntities().handle(4, event);
    }

    @Override
    public void handlePacket(final PacketPlayOutWindowItems data, final SpawnReason wrapper, final long time) {
        // Holds when the wrapper came from FireworkMeta, which builds a SelectorComponent for
        // NAMED_ENTITY_SPAWN. A wrapper of another type throws ClassCastException.
        this.handle(data, (SelectorComponent) wrapper, time);
    }
}
