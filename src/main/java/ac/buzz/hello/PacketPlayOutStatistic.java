/*
 * Tracks entity-effect and remove-effect packets under one tracker. handlePacket sends each
 * wrapper to one of two overloads, and each overload passes its event to getAbilities() with its
 * own number.
 */
package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class PacketPlayOutStatistic extends PacketTracker {
    public PacketPlayOutStatistic() {
        // Tracks ENTITY_EFFECT and REMOVE_ENTITY_EFFECT and is switched on at construction.
        super(PacketType.Play.Server.ENTITY_EFFECT, PacketType.Play.Server.REMOVE_ENTITY_EFFECT);
        this.setServer(true);
    }

    /**
     * Entity-effect wrappers, which carry the entity id, effect id and amplifier, go in with the
     * number 3.
     */
    public void handle(final PacketPlayOutWindowItems data, final PlayerUnleashEntityEvent event, final long time) {
        data.getAbilities().handle(3, event);
    }

    /**
     * KeybindComponent wrappers go in with the number 4. Across these trackers, getAbilities()
     * gets 1 to 7, each number from one wrapper type only.
     */
    public void handle(final PacketPlayOutWindowItems data, final KeybindComponent event, final long time) {
        data.getAbilities().handle(4, event);
    }

    @Override
    public void handlePacket(final PacketPlayOutWindowItems data, final SpawnReason wrapper, final long time) {
        // Any wrapper of a third type throws ClassCastException here.
        if (wrapper instanceof PlayerUnleashEntityEvent) {
            this.handle(data, (PlayerUnleashEntityEvent) wrapper, time);
        } else {
            this.handle(data, (KeybindComponent) wrapper, time);
        }
    }
}
