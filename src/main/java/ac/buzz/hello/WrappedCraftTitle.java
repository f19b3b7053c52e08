package ac.buzz.hello;

import java.util.List;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Auto clicker D
 */
@Vector(violation = Violation.AUTO_CLICKER, variant = "D", minimum = -2, punishVl = 5)
public class WrappedCraftTitle extends WrappedStandardServer {

    public WrappedCraftTitle(PacketPlayOutWindowItems session) {
        super(session, 1000, true, true);
    }

    @Override
    public void handleDelays(List delays) {
        scalesSession = true;
        // Counts entries above 3; fewer than 8 such entries flags, otherwise the value is lowered
        // by 0.8.
        final int count = (int) delays.stream().filter(delay -> (Integer) delay > 3).count();

        if (count < 8) {
            addViolation(String.format("%d", count));
        } else reduceValue(0.8);
    }

}
