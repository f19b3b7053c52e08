/*
 * Compares stdDev of each interval sample with the previous sample's value. A deviation under 0.75
 * that moved by less than 0.05 raises buffer, and a violation is added once buffer exceeds 4. Any
 * other comparison reduces both value and buffer.
 */
package ac.buzz.hello;

import java.util.List;
import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(violation = Violation.AUTO_CLICKER, variant = "F", punishVl = 10)
public class WrappedCraftInventoryPlayer extends WrappedStandardServer {

    // Standard deviation of the previous sample, null before the first one
    private Double lastDeviation;

    public WrappedCraftInventoryPlayer(PacketPlayOutWindowItems session) {
        super(session, 100);
    }

    @Override
    public void handleDelays(List<Integer> intervals) {
        scalesSession = true;

        var deviation = stdDev(intervals);
        // The first sample only stores its deviation, because there is nothing to compare it with
        // yet.
        if (lastDeviation != null) {
            // Difference between the previous and current values, passed through absolute.
            var difference = absolute(lastDeviation - deviation);

            if (deviation < .75d && difference < .05d) {
                // Pre-increment means that, starting from zero, the fifth matching sample in a row
                // (buffer 5) is the first to flag.
                if (++buffer > 4) {
                    addViolation(String.format("%.3f %.3f", deviation, difference));
                }
            } else {
                reduceValue(.5d);
                reduceBuffer(2.5d);
            }
        }
        // Stored on every call, matched or not, so each comparison uses the immediately preceding
        // sample.
        lastDeviation = deviation;
    }

}
