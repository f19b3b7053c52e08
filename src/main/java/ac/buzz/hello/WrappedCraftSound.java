package ac.buzz.hello;

import java.util.List;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Auto clicker B2
 */
@Vector(violation = Violation.AUTO_CLICKER, variant = "B2", minimum = -2, punishVl = 10)
public class WrappedCraftSound extends WrappedCraftServer {
    public WrappedCraftSound(PacketPlayOutWindowItems session) {
        // 100 is passed to the base class as its size or limit.
        super(session, 100);
    }

    @Override
    public void handleDelays(List delayChanges, List delays) {
        scalesSession = true;

        // A standard deviation under 0.4 flags with three decimals; otherwise the value is lowered
        // by 0.25.
        final double deviation = stdDev(delayChanges);

        if (deviation < 0.4) {
            addViolation(String.format("%.3f", deviation));
        } else reduceValue(0.25);
    }

}
