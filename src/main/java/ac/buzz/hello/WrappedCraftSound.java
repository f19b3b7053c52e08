package ac.buzz.hello;

import java.util.List;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * craftbukkit : auto clicker b2
 */
@Vector(violation = Violation.AUTO_CLICKER, variant = "B2", minimum = -2, punishVl = 10)
public class WrappedCraftSound extends WrappedCraftServer {
    public WrappedCraftSound(PacketPlayOutWindowItems user) {
        // 100 is passed to the base class as its size or limit.
        super(user, 100);
    }

    @Override
    public void handleDelays(List rotations, List yaw) {
        scalesSession = true;

        // A mean under 0.4 flags with three decimals; otherwise the buffer decays by 0.25.
        final double mean = stdDev(rotations);

        if (mean < 0.4) {
            addViolation(String.format("%.3f", mean));
        } else reduceValue(0.25);
    }

}
