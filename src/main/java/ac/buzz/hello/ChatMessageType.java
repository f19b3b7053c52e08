/*
 * Tracks server-sent ENTITY_LOOK packets: the constructor registers that single packet type and
 * calls setServer(true), and handlePacket casts the generic wrapper to PlayerLeashEntityEvent
 * before handle passes it to the entity handler at index 0 of data.getEntities().
 */
package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class ChatMessageType extends PacketTracker
{
    public ChatMessageType() {
        super(new PacketType[] { PacketType.Play.Server.ENTITY_LOOK });
        this.setServer(true);
    }
    
    public void handle(final PacketPlayOutWindowItems data, final PlayerLeashEntityEvent event, final long time) {
        data.getEntities().handle(0, event);
    }

    @Override
    public void handlePacket(final PacketPlayOutWindowItems data, final SpawnReason wrapper, final long time) {
        // Narrows the wrapper to PlayerLeashEntityEvent; a wrapper of any other type throws
        // ClassCastException here.
        this.handle(data, (PlayerLeashEntityEvent) wrapper, time);
    }

}
