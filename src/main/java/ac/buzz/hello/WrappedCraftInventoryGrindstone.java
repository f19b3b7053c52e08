package ac.buzz.hello;

import java.util.List;
import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Flags when the smallest delay is positive and the timestamp statistic is at least 8.
 */
@Vector(violation = Violation.AUTO_CLICKER, variant = "M", minimum = -1, punishVl = 5)
public class WrappedCraftInventoryGrindstone extends WrappedCraftServer {

    public WrappedCraftInventoryGrindstone(PacketPlayOutWindowItems checkServer) {
        super(checkServer, 30);
    }

    @Override
    public void handleDelays(List<Integer> delaySamples, List<Integer> timestamps) {
        this.scalesSession = true;

        var minDelay = delaySamples.stream().mapToInt(d -> d).min().orElse(0);
        // A zero or negative minimum, including the 0 from an empty delay list, skips the
        // statistic and calls nbt(.05D).
        if (minDelay > 0) {
            var cv = reciprocalMean(timestamps);

            // Below 8 nothing is called, so this case neither flags nor calls the decay.
            if (cv >= 8D) {
                var maxDelay = delaySamples.stream().mapToInt(d -> d).max().orElse(0);
                addViolation(String.format("%d %d %.1f", minDelay, maxDelay, cv));
            }
        } else {
            reduceValue(.05D);
        }
    }

}
