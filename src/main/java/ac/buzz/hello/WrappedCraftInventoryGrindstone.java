package ac.buzz.hello;

import java.util.List;
import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Flags when the smallest delay change is positive and the clicks per second of the delays
 * (reciprocalMean) is at least 8.
 */
@Vector(violation = Violation.AUTO_CLICKER, variant = "M", minimum = -1, punishVl = 5)
public class WrappedCraftInventoryGrindstone extends WrappedCraftServer {

    public WrappedCraftInventoryGrindstone(PacketPlayOutWindowItems session) {
        super(session, 30);
    }

    @Override
    public void handleDelays(List<Integer> delayChanges, List<Integer> delays) {
        this.scalesSession = true;

        var minChange = delayChanges.stream().mapToInt(d -> d).min().orElse(0);
        // A zero or negative minimum, including the 0 from an empty list of delay changes, skips
        // the statistic and calls reduceValue(.05D).
        if (minChange > 0) {
            var cps = reciprocalMean(delays);

            // Below 8 nothing is called, so this case neither flags nor calls the decay.
            if (cps >= 8D) {
                var maxChange = delayChanges.stream().mapToInt(d -> d).max().orElse(0);
                addViolation(String.format("%d %d %.1f", minChange, maxChange, cps));
            }
        } else {
            reduceValue(.05D);
        }
    }

}
