/*
 * Auto-clicker check variant C. It takes a batch of delays through handleDelays and reads them
 * through entropy(delays). A low reading adds a weighted violation; any other reading lowers the
 * value.
 */
package ac.buzz.hello;

import java.util.List;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(violation = Violation.AUTO_CLICKER, minimum = -2,
		variant = "C", punishVl = 15)
public class ActionBarCheck extends WrappedStandardServer {
	public ActionBarCheck(PacketPlayOutWindowItems session) {
		super(session, 100);
	}
	@Override
	public void handleDelays(List<Integer> delays) {
		// scalesSession is set on every call, before the reading is taken.
		scalesSession = true;
		// Readings under 0.85 are reported with weight 1.0 below 0.725 and 0.5 otherwise. Other
		// readings call reduceValue(0.3).
		double consistency = entropy(delays);
		if (consistency < 0.85) {
			addViolation(String.format("%.3f", consistency), consistency < 0.725 ? 1.0 : 0.5D);
		} else {
			reduceValue(0.3D);
		}
	}
}
