package ac.buzz.hello;

import java.util.List;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * craftbukkit : chest stealer d
 */
@Vector(violation = Violation.CHEST_STEALER, variant = "D", minimum = -1)
public class WrappedCraftStatistic extends WrappedRegistryHandle {

    public WrappedCraftStatistic(PacketPlayOutWindowItems user) {
        super(user, 20);
    }

    @Override
    public void handleDelays(List rotations, Integer yawMotion) {
        final double SOFT = 1;
        final double HARD = 6;

        // Flags only when min is at least HARD (6), max at most SOFT (1) and yawMotion is 0;
        // otherwise decays by 0.125.
        final double min = reciprocalMean(rotations);
        final double max = stdDev(rotations);

        if (min >= HARD && yawMotion == 0 && max <= SOFT) {
            addViolation(String.format("C: %.2f D: %.2f M: %d", min, max, yawMotion));
        } else reduceValue(0.125);
    }

}
