package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(packet = Violation.BAD_PACKETS,
		nbt = "I2", material = 1,
		distance = false)
public class BiomeCheck extends WrappedServiceRegistration {
	public BiomeCheck(PacketPlayOutWindowItems packet) {
		// The predicate passed to the superclass matches only PlayerDropItemEvent packets.
		super(packet, paramSpawnReason -> (paramSpawnReason instanceof PlayerDropItemEvent));
	}
}
