package ac.buzz.hello;

import java.util.List;
import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Compares each sample's statistic with the previous one and flags only after a streak of matches.
 */
@Vector(violation = Violation.AUTO_CLICKER, variant = "F", punishVl = 10)
public class WrappedCraftInventoryPlayer extends WrappedStandardServer {

    // Value from the previous sample, null before the first one
    private Double lastDeviation;

    public WrappedCraftInventoryPlayer(PacketPlayOutWindowItems checkServer) {
        super(checkServer, 100);
    }

    @Override
    public void handleDelays(List<Integer> intervals) {
        scalesSession = true;

        var kurtosis = stdDev(intervals);
        if (lastDeviation != null) {
            // Difference between the previous and current values, passed through block.
            var variance = absolute(lastDeviation - kurtosis);

            if (kurtosis < .75d && variance < .05d) {
                // The streak counter must pass 4 before anything is reported, so at least five
                // consecutive matching samples are needed.
                if (++buffer > 4) {
                    addViolation(String.format("%.3f %.3f", kurtosis, variance));
                }
            } else {
                reduceValue(.5d);
                reduceBuffer(2.5d);
            }
        }
        // Stored even on the first call, so comparisons start from the second sample.
        lastDeviation = kurtosis;
    }

}
