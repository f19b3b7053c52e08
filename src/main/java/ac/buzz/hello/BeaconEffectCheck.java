/*
 * Non-punishable bad-packets check variant I. It hands the base class a predicate that matches
 * PortalCreateEvent packets.
 */
package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(violation = Violation.BAD_PACKETS,
		variant = "I", punishVl = 1,
		punishable = false)
public class BeaconEffectCheck extends WrappedServiceRegistration{
	public BeaconEffectCheck(PacketPlayOutWindowItems session) {
		super(session, packet -> (packet instanceof PortalCreateEvent));
	}
}
