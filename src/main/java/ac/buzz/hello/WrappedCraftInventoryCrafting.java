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
    public WrappedCraftInventoryCrafting(PacketPlayOutWindowItems session) {
        // The last two arguments are true. The check relies on skewness(list) returning a
        // negative value.
        super(session, 500, true, true);
    }

    @Override
    public void handleDelays(List list) {
        this.scalesSession = true;
        double skewness = this.skewness(list);
        // Only a negative result calls addViolation with the value. Zero or more calls
        // reduceValue(0.65).
        if (skewness < 0.0) {
            this.addViolation(format("%.3f", skewness));
        } else {
            this.reduceValue(0.65);
        }

    }

}
