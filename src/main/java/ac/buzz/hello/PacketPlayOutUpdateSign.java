/*
 * Tracks game-state-change and respawn packets with one tracker. handlePacket picks an overload by
 * the wrapper's class: ChatComponent goes to getAbilities() with the number 6, and
 * TranslatableComponent goes with the number 7.
 */
package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class PacketPlayOutUpdateSign extends PacketTracker {
    public PacketPlayOutUpdateSign() {
        // Tracks GAME_STATE_CHANGE and RESPAWN and is switched on at construction.
        super(PacketType.Play.Server.GAME_STATE_CHANGE, PacketType.Play.Server.RESPAWN);
        this.setServer(true);
    }

    public void handle(final PacketPlayOutWindowItems data, final ChatComponent event, final long time) {
        data.getAbilities().handle(6, event);
    }

    public void handle(final PacketPlayOutWindowItems data, final TranslatableComponent event, final long time) {
        data.getAbilities().handle(7, event);
    }

    @Override
    public void handlePacket(final PacketPlayOutWindowItems data, final SpawnReason wrapper, final long time) {
        // Any wrapper of a third type throws ClassCastException here.
        if (wrapper instanceof ChatComponent) {
            this.handle(data, (ChatComponent) wrapper, time);
        } else {
            this.handle(data, (TranslatableComponent) wrapper, time);
        }
    }
}
