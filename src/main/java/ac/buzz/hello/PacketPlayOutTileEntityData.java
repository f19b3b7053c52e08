/*
 * Tracks the server's update-attributes packet. handlePacket casts the wrapper to ListPacketData
 * and passes it, tagged with the number 5, to the player data's getAbilities() handler.
 */
package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class PacketPlayOutTileEntityData extends PacketTracker {
    public PacketPlayOutTileEntityData() {
        // Tracks UPDATE_ATTRIBUTES and is switched on at construction.
        super(PacketType.Play.Server.UPDATE_ATTRIBUTES);
        this.setServer(true);
    }

    public void handle(final PacketPlayOutWindowItems data, final ListPacketData event, final long time) {
        data.getAbilities().handle(5, event);
    }

    @Override
    public void handlePacket(final PacketPlayOutWindowItems data, final SpawnReason wrapper, final long time) {
        // Any wrapper of another type throws ClassCastException here.
        this.handle(data, (ListPacketData) wrapper, time);
    }
}
