/*
 * Flags an auto-clicker when the delay list has low deviation, low kurtosis and skewness under 2
 * all at once. If any one fails, reduceValue(1.5) is called.
 */
package ac.buzz.hello;

import java.util.List;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

import static java.lang.String.format;

@Vector(
        violation = Violation.AUTO_CLICKER,
        variant = "K",
        minimum = -1.0,
        punishVl = 8)
public class WrappedCraftInventoryAnvil extends WrappedStandardServer {
    public WrappedCraftInventoryAnvil(PacketPlayOutWindowItems session) {
        super(session, 500);
    }

    @Override
    public void handleDelays(List list) {
        this.scalesSession = true;
        double deviation = this.stdDev(list);
        double kurtosis = this.kurtosis(list);
        double skewness = this.skewness(list);
        // All three must hold, so deviation 0.4 with kurtosis 0.6 fails on kurtosis alone.
        if (deviation < 0.55 && kurtosis < 0.55 && skewness < 2.0) {
            this.addViolation(format("%.3f %.3f %.3f", deviation, kurtosis, skewness));
        } else {
            this.reduceValue(1.5);
        }

    }

}
