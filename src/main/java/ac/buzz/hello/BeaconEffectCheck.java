package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(packet = Violation.BAD_PACKETS,
		nbt = "I", material = 1,
		distance = false)
public class BeaconEffectCheck extends WrappedServiceRegistration{
	public BeaconEffectCheck(PacketPlayOutWindowItems packet) {
		// The predicate passed to the superclass matches only PortalCreateEvent packets.
		super(packet, paramSpawnReason -> (paramSpawnReason instanceof PortalCreateEvent));
	}
}
