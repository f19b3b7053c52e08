package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class IChatBaseComponent extends PacketTracker {
    public IChatBaseComponent() {
        // Tracks ENTITY_DESTROY and is switched on at construction.
        super(PacketType.Play.Server.ENTITY_DESTROY);
        this.setServer(true);
    }

    public void handle(final PacketPlayOutWindowItems items, final InventoryPickupItemEvent event, final long time) {
        items.getEntities().handle(5, event);
    }

    @Override
    public void handlePacket(final PacketPlayOutWindowItems items, final SpawnReason reason, final long time) {
        this.handle(items, (InventoryPickupItemEvent) reason, time);
    }
}
