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
    public WrappedCraftChunk(PacketPlayOutWindowItems packetPlayOutWindowItems) {
        super(packetPlayOutWindowItems, 50, false);
    }

    @Override
    public void handleDelays(List list) {
        this.scalesSession = true;
        double total = this.reciprocalMean(list);
        // Counts the entries that are 0 after casting to int. Despite its name, this is a count,
        // not a median.
        long median = list.stream().filter((d) -> (int) d == 0).count();
        // The value from block.mode() is cast to Double, so it has to hold a Double. Any zero
        // entry sends the else branch.
        if (total > (Double) this.settings.getAutoclickerA2Max().getValue() && median == 0L) {
            // Records the computed total and the zero count, which is always 0 when this line
            // runs.
            this.addViolation(format("CPS %.1f %d", total, median));
        } else {
            this.reduceValue(0.2);
        }

    }


}
