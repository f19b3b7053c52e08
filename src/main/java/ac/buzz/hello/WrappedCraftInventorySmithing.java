package ac.buzz.hello;

import java.util.List;
import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Flags when the skew of the delays is below 0.005; any higher value calls nbt(1.25d).
 */
@Vector(violation = Violation.AUTO_CLICKER, variant = "J", minimum = -1, punishVl = 10)
public class WrappedCraftInventorySmithing extends WrappedCraftServer {

    public WrappedCraftInventorySmithing(PacketPlayOutWindowItems checkServer) {
        super(checkServer, 500, true, false);
    }

    @Override
    public void handleDelays(List<Integer> delaySamples, List<Integer> timestamps) {
        scalesSession = true;

        var skew = kurtosis(delaySamples);
        if (skew < .005d) {
            addViolation(String.format("%.3f", skew));
        } else {
            reduceValue(1.25d);
        }
    }

}
