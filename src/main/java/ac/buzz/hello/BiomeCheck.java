package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Non-punishable bad-packets check variant I2. It hands the base class a predicate that matches
 * PlayerDropItemEvent packets.
 */
@Vector(violation = Violation.BAD_PACKETS,
		variant = "I2", punishVl = 1,
		punishable = false)
public class BiomeCheck extends WrappedServiceRegistration {
	public BiomeCheck(PacketPlayOutWindowItems session) {
		super(session, packet -> (packet instanceof PlayerDropItemEvent));
	}
}
