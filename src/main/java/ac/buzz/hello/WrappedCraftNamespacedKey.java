/*
 * Computes cps and standard deviation from each delay snapshot supplied by the base handler, which
 * is built with 8. Only cps and misclicks decide the outcome; the deviation, border, appears only
 * in the violation message.
 */
package ac.buzz.hello;

import java.util.List;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(violation = Violation.CHEST_STEALER, variant = "C", minimum = -1.0)
public class WrappedCraftNamespacedKey extends WrappedRegistryHandle {
    public WrappedCraftNamespacedKey(PacketPlayOutWindowItems context) {
        super(context, 8);
    }

    @Override
    public void handleDelays(List snapshot, Integer misclicks) {
        double cps = reciprocalMean(snapshot);
        double border = stdDev(snapshot);
        // Flags only at 9 or more cps with misclicks exactly zero; otherwise decays by 0.125.
        if (cps >= 9.0 && misclicks == 0)
            addViolation(String.format("C: %.2f D: %.2f M: %d", cps, border, misclicks));
        else
            reduceValue(0.125);
    }
}
