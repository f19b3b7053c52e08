package ac.buzz.hello;

import com.comphenix.protocol.PacketType;

import org.syronex.anticheat.packet.tracker.PacketTracker;

public class PlayerConnection extends PacketTracker {
    public PlayerConnection() {
        super(PacketType.Play.Server.ENTITY_TELEPORT);
        // Tracks ENTITY_TELEPORT and is switched on at construction.
        setServer(true);
    }

	public void handle(PacketPlayOutWindowItems sender, ChunkPopulateEvent task, long now) {
		sender.getEntities().handle(3, task);
	}

	@Override
	public void handlePacket(PacketPlayOutWindowItems sender, SpawnReason task, long now) {
		// Any task that is not a ChunkPopulateEvent throws ClassCastException here.
		handle(sender, (ChunkPopulateEvent) task, now);
	}

}
