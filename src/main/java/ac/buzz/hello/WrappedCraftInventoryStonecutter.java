/*
 * Flags delay batches whose largest delay is small, and counts delays above 3 only for the
 * violation message.
 */
package ac.buzz.hello;

import java.util.List;
import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Flags unless some delay exceeds 6; on an empty list the maximum defaults to 0 and
 * flags.
 */
@Vector(violation = Violation.AUTO_CLICKER, variant = "O", minimum = -1, punishVl = 8)
public class WrappedCraftInventoryStonecutter extends WrappedCraftServer {

    public WrappedCraftInventoryStonecutter(PacketPlayOutWindowItems session) {
        super(session, 600);
    }

    @Override
    public void handleDelays(List<Integer> delayChanges, List<Integer> delays) {
        scalesSession = true;

        // amt counts delays greater than 3 and only appears in the message; it plays no part in
        // the decision.
        var amt = (int) delays.stream().filter(d -> d > 3).count();
        var maxDelay = delays.stream().mapToInt(d -> d).max().orElse(0);
        if (maxDelay > 6) {
            reduceValue(.15d);
        } else {
            // A maximum of 4 or less doubles the weight to 2d. Example: delays [2, 3, 5] give max
            // 5, one outlier and weight 1d.
            addViolation(String.format("max: %d outliers: %d", maxDelay, amt), maxDelay <= 4 ? 2d : 1d);
        }
    }

}
