package ac.buzz.hello;

import java.util.List;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(violation = Violation.CHEST_STEALER, variant = "D", minimum = -1)
public class WrappedCraftStatistic extends WrappedRegistryHandle {

    public WrappedCraftStatistic(PacketPlayOutWindowItems user) {
        super(user, 20);
    }

    @Override
    public void handleDelays(List delays, Integer misclicks) {
        final double SOFT = 1;
        final double HARD = 6;

        // Flags only when cps is at least HARD (6), deviation at most SOFT (1) and misclicks is 0;
        // otherwise decays by 0.125.
        final double cps = reciprocalMean(delays);
        final double deviation = stdDev(delays);

        if (cps >= HARD && misclicks == 0 && deviation <= SOFT) {
            addViolation(String.format("C: %.2f D: %.2f M: %d", cps, deviation, misclicks));
        } else reduceValue(0.125);
    }

}
