package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class PacketPlayOutUpdateSign extends PacketTracker {
    public PacketPlayOutUpdateSign() {
        // Tracks GAME_STATE_CHANGE and RESPAWN and is switched on at construction.
        super(PacketType.Play.Server.GAME_STATE_CHANGE, PacketType.Play.Server.RESPAWN);
        this.setServer(true);
    }

    public void handle(final PacketPlayOutWindowItems items, final ChatComponent event, final long time) {
        items.getAbilities().handle(6, event);
    }

    public void handle(final PacketPlayOutWindowItems items, final TranslatableComponent event, final long time) {
        items.getAbilities().handle(7, event);
    }

    @Override
    public void handlePacket(final PacketPlayOutWindowItems items, final SpawnReason reason, final long time) {
        // Any reason of a third type throws ClassCastException here.
        if (reason instanceof ChatComponent) {
            this.handle(items, (ChatComponent) reason, time);
        } else {
            this.handle(items, (TranslatableComponent) reason, time);
        }
    }
}
