/*
 * Calls addViolation each time the kurtosis of the delay list is below 0.7, with no buffer in
 * between.
 */
package ac.buzz.hello;

import java.util.List;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

import static java.lang.String.format;

@Vector(
        violation = Violation.AUTO_CLICKER,
        variant = "I",
        minimum = -3.0,
        punishVl = 15)
public class WrappedCraftInventoryEnchanting extends WrappedStandardServer {
    public WrappedCraftInventoryEnchanting(PacketPlayOutWindowItems session) {
        // Passes 500 and true, where WrappedCraftInventoryCrafting adds a further true and
        // WrappedCraftEquipmentSlot passes 50 and false.
        super(session, 500, true);
    }

    @Override
    public void handleDelays(List list) {
        this.scalesSession = true;
        double kurtosis = this.kurtosis(list);
        // A value under 0.7 calls addViolation with it. Otherwise reduceValue(1.0) is called.
        if (kurtosis < 0.7) {
            this.addViolation(format("%.3f", kurtosis));
        } else {
            this.reduceValue(1.0);
        }

    }


}
