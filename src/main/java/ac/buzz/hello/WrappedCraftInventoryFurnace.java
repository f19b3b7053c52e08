package ac.buzz.hello;

import java.util.List;
import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Flags on negative skewness together with kurtosis under 0.7; any other result only calls
 * reduceValue(.55d).
 */
@Vector(violation = Violation.AUTO_CLICKER, variant = "H", minimum = -2, punishVl = 8)
public class WrappedCraftInventoryFurnace extends WrappedStandardServer {

    public WrappedCraftInventoryFurnace(PacketPlayOutWindowItems session) {
        super(session, 500, true);
    }

    @Override
    public void handleDelays(List<Integer> intervals) {
        scalesSession = true;

        // Both statistics are computed over the same interval list on every call.
        var skewness = skewness(intervals);
        var kurtosis = kurtosis(intervals);

        // Flag only when both skewness and kurtosis are low
        if (skewness < .0d && kurtosis < .7d) {
            addViolation(String.format("%.3f %.3f", skewness, kurtosis));
        } else {
            reduceValue(.55d);
        }
    }

}
