package ac.buzz.hello;

import java.util.List;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

import static java.lang.String.format;

@Vector(
        violation = Violation.AUTO_CLICKER,
        variant = "A2",
        minimum = -1.0,
        punishVl = 5)
public class WrappedCraftChunk extends WrappedStandardServer {
    public WrappedCraftChunk(PacketPlayOutWindowItems session) {
        super(session, 50, false);
    }

    @Override
    public void handleDelays(List list) {
        this.scalesSession = true;
        double cps = this.reciprocalMean(list);
        // Counts the entries that are 0 after casting to int.
        long zeroCount = list.stream().filter((d) -> (int) d == 0).count();
        // The value from settings.getAutoclickerA2Max() is cast to Double, so it has to hold a
        // Double. Any zero entry sends the else branch.
        if (cps > (Double) this.settings.getAutoclickerA2Max().getValue() && zeroCount == 0L) {
            // Records the computed cps and the zero count, which is always 0 when this line
            // runs.
            this.addViolation(format("CPS %.1f %d", cps, zeroCount));
        } else {
            this.reduceValue(0.2);
        }

    }


}
