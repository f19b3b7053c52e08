/*
 * Packet wrapper whose read fills a block position, a face and a dig type from a packet. The
 * legacy flag chooses between an all-integer layout and a layout with a BlockPosition and enum
 * fields. The three values are read back through getters.
 */
package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.StructureModifier;

public class PlayerDropItemEvent extends SpawnReason {

	private org.bukkit.util.Vector position;
	private FireworkExplodeEvent face;
	/**
	 * The dig type read from the packet
	 */
	private LingeringPotionSplashEvent status;

	@Override
	public void read(PacketEvent event, PacketContainer packet) {
		// legacy picks the layout: plain integers in the first branch, BlockPosition and enum fields
		// in the second.
		if (legacy) {
			final StructureModifier<Integer> ints = packet.getIntegers();
			this.position = new org.bukkit.util.Vector(ints.read(0).intValue(), ints.read(1).intValue(), ints.read(2).intValue());
			// The face index wraps modulo the number of FireworkExplodeEvent constants: with 6
			// constants, a read value of 7 maps to 1. The status integer on the next line is used
			// as read.
			this.face = FireworkExplodeEvent.values()[ints.read(3) % FireworkExplodeEvent.values().length];
			this.status = LingeringPotionSplashEvent.values()[ints.read(4)];
		} else {
			final com.comphenix.protocol.wrappers.BlockPosition blockPosition = packet.getBlockPositionModifier().read(0);
			this.position = new org.bukkit.util.Vector(blockPosition.getX(), blockPosition.getY(), blockPosition.getZ());
			// Both enums here are chosen by ordinal, so each local constant is picked by the
			// position of the packet's enum constant.
			this.face =
					FireworkExplodeEvent
							.values()[((Enum<?>) packet.getModifier().readSafely(1)).ordinal()];
			this.status =
					LingeringPotionSplashEvent.values()[packet.getPlayerDigTypes().read(0).ordinal()];
		}
	}

	public org.bukkit.util.Vector getPosition() {
		return position;
	}

	public FireworkExplodeEvent getFace() {
		return face;
	}

	public LingeringPotionSplashEvent getStatus() {
		return status;
	}
}
