/*
 * Scores each delay snapshot from the base handler, which is built with 10. A standard deviation
 * at or under the threshold flags, and any larger spread decays by 0.175.
 */
package ac.buzz.hello;

import java.util.List;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(violation = Violation.CHEST_STEALER, variant = "B", minimum = -1.0)
public class WrappedCraftMetadataValue extends WrappedRegistryHandle {
    public WrappedCraftMetadataValue(PacketPlayOutWindowItems context) {
        super(context, 10);
    }

    @Override
    public void handleDelays(List snapshot, Integer misclicks) {
        double cps = reciprocalMean(snapshot);
        double border = stdDev(snapshot);
        double threshold = cps >= 7.5 ? 0.575 : 0.45;
        // Example: cps 8.0 picks 0.575; a deviation of 0.25 is at most 0.2875, so it adds weight
        // 1.5 rather than 0.75.
        if (border <= threshold)
            addViolation(String.format("C: %.2f D: %.2f M: %d", cps, border, misclicks), border <= threshold / 2 ? 1.5 : 0.75);
        else
            reduceValue(0.175);
    }
}
