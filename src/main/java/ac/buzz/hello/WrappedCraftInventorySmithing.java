/*
 * Scores each batch of delay changes by a single kurtosis value; the delays list is never read.
 */
package ac.buzz.hello;

import java.util.List;
import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Flags when the kurtosis of the delay changes is below 0.005; any higher value calls
 * reduceValue(1.25d).
 */
@Vector(violation = Violation.AUTO_CLICKER, variant = "J", minimum = -1, punishVl = 10)
public class WrappedCraftInventorySmithing extends WrappedCraftServer {

    /**
     * The 500 and the two boolean flags are passed unchanged to the WrappedCraftServer
     * constructor.
     */
    public WrappedCraftInventorySmithing(PacketPlayOutWindowItems session) {
        super(session, 500, true, false);
    }

    @Override
    public void handleDelays(List<Integer> delayChanges, List<Integer> delays) {
        scalesSession = true;

        var kurtosis = kurtosis(delayChanges);
        // Example: a kurtosis of 0.003 flags with the message "0.003", while exactly 0.005 falls
        // through to reduceValue.
        if (kurtosis < .005d) {
            addViolation(String.format("%.3f", kurtosis));
        } else {
            reduceValue(1.25d);
        }
    }

}
