/*
 * Flags a player under AUTO_CLICKER, variant B, when the standard deviation of each list of
 * durations handed in by WrappedStandardServer is low, while a wide spread lowers the accumulated
 * value instead; the constructor passes 100 to the superclass.
 */
package ac.buzz.hello;

import java.util.List;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

import static java.lang.String.format;

@Vector(
        violation = Violation.AUTO_CLICKER,
        variant = "B",
        minimum = -2.0,
        punishVl = 15
)
public class WrappedCraftParticle extends WrappedStandardServer {

    public WrappedCraftParticle(PacketPlayOutWindowItems session) {
        super(session, 100);
    }

    @Override
    public void handleDelays(List<Integer> durations) {
        scalesSession = true;

        // stdDev is inherited; a spread of 0.4, for example, falls below the limit and is reported
        // as 0.400.
        double result = stdDev(durations);

        // Results below 0.475 are reported with three decimals. Higher results lower the value by
        // 0.5.
        if (result < 0.475) {
            addViolation(format("%.3f", result));
        } else {
            reduceValue(0.5);
        }
    }
}
