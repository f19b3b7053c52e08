/*
 * Flags an auto-clicker when reciprocalMean of the delay list exceeds the getAutoclickerAMax()
 * setting, and otherwise calls reduceValue(0.25). Unlike WrappedCraftChunk, it puts no condition
 * on zero entries.
 */
package ac.buzz.hello;

import java.util.List;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

import static java.lang.String.format;

@Vector(
        violation = Violation.AUTO_CLICKER,
        variant = "A",
        minimum = -1.0,
        punishVl = 5)
public class WrappedCraftEquipmentSlot extends WrappedStandardServer {
    public WrappedCraftEquipmentSlot(PacketPlayOutWindowItems session) {
        // Takes the same super arguments as WrappedCraftChunk.
        super(session, 50, false);
    }

    @Override
    public void handleDelays(List list) {
        this.scalesSession = true;
        double cps = this.reciprocalMean(list);
        // The value from settings.getAutoclickerAMax() is cast to double, so it has to unbox to a
        // number.
        if (cps > (double)this.settings.getAutoclickerAMax().getValue()) {
            this.addViolation(format("CPS %.1f", cps));
        } else {
            this.reduceValue(0.25);
        }

    }

}
