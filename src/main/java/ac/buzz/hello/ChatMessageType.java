package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class ChatMessageType extends PacketTracker
{
    public ChatMessageType() {
        // Registers for the server ENTITY_LOOK packet type only.
        super(new PacketType[] { PacketType.Play.Server.ENTITY_LOOK });
        this.setServer(true);
    }
    
    public void handle(final PacketPlayOutWindowItems items, final PlayerLeashEntityEvent event, final long time) {
        items.getEntities().handle(0, event);
    }

    @Override
    public void handlePacket(final PacketPlayOutWindowItems items, final SpawnReason reason, final long time) {
        // Narrows the reason to PlayerLeashEntityEvent; a reason of any other type throws
        // ClassCastException here.
        this.handle(items, (PlayerLeashEntityEvent) reason, time);
    }

}
