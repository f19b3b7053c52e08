package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class PacketPlayOutStatistic extends PacketTracker {
    public PacketPlayOutStatistic() {
        // Tracks ENTITY_EFFECT and REMOVE_ENTITY_EFFECT and is switched on at construction.
        super(PacketType.Play.Server.ENTITY_EFFECT, PacketType.Play.Server.REMOVE_ENTITY_EFFECT);
        this.setServer(true);
    }

    public void handle(final PacketPlayOutWindowItems items, final PlayerUnleashEntityEvent event, final long time) {
        items.getAbilities().handle(3, event);
    }

    public void handle(final PacketPlayOutWindowItems items, final KeybindComponent event, final long time) {
        items.getAbilities().handle(4, event);
    }

    @Override
    public void handlePacket(final PacketPlayOutWindowItems items, final SpawnReason reason, final long time) {
        // Any reason of a third type throws ClassCastException here.
        if (reason instanceof PlayerUnleashEntityEvent) {
            this.handle(items, (PlayerUnleashEntityEvent) reason, time);
        } else {
            this.handle(items, (KeybindComponent) reason, time);
        }
    }
}
