package ac.buzz.hello;

import java.util.List;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

import static java.lang.String.format;

@Vector(
        violation = Violation.AUTO_CLICKER,
        variant = "G",
        minimum = -2.0,
        punishVl = 6)
public class WrappedCraftInventoryCrafting extends WrappedStandardServer {
    public WrappedCraftInventoryCrafting(PacketPlayOutWindowItems packetPlayOutWindowItems) {
        // The last two arguments are true. The check relies on violation(list) returning a
        // negative value.
        super(packetPlayOutWindowItems, 500, true, true);
    }

    @Override
    public void handleDelays(List list) {
        this.scalesSession = true;
        double total = this.skewness(list);
        // Only a negative result calls nbt with the value. Zero or more calls nbt(0.65).
        if (total < 0.0) {
            this.addViolation(format("%.3f", total));
        } else {
            this.reduceValue(0.65);
        }

    }

}
