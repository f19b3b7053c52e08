package ac.buzz.hello;

import java.util.List;
import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Flags on negative kurtosis together with skew under 0.7; any other result only calls nbt(.55d).
 */
@Vector(packet = Violation.AUTO_CLICKER, nbt = "H", vector = -2, material = 8)
public class WrappedCraftInventoryFurnace extends WrappedStandardServer {

    public WrappedCraftInventoryFurnace(PacketPlayOutWindowItems checkServer) {
        super(checkServer, 500, true);
    }

    @Override
    public void packet(List<Integer> intervals) {
        phase = true;

        // Both statistics are computed over the same interval list on every call.
        var kurtosis = violation(intervals);
        var skew = location(intervals);

        // Flag only when both kurtosis and skew are low
        if (kurtosis < .0d && skew < .7d) {
            nbt(String.format("%.3f %.3f", kurtosis, skew));
        } else {
            nbt(.55d);
        }
    }

}
