/*
 * Tracker for the Play.Server ENTITY_TELEPORT packet, flagged as server side. handlePacket casts
 * the wrapper, and handle forwards it with the fixed value 3 to the player's entity data.
 */
package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class PlayerConnection extends PacketTracker {
    public PlayerConnection() {
        super(PacketType.Play.Server.ENTITY_TELEPORT);
        setServer(true);
    }

	public void handle(PacketPlayOutWindowItems data, ChunkPopulateEvent wrapper, long now) {
		data.getEntities().handle(3, wrapper);
	}

	@Override
	public void handlePacket(PacketPlayOutWindowItems data, SpawnReason wrapper, long now) {
		// Any wrapper that is not a ChunkPopulateEvent throws ClassCastException here.
		handle(data, (ChunkPopulateEvent) wrapper, now);
	}

}
