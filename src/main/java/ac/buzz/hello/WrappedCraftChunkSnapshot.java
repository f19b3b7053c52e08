package ac.buzz.hello;

import java.util.List;

import org.syronex.anticheat.check.NBT;
import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

import static java.lang.String.format;

@Vector(
        violation = Violation.AUTO_CLICKER,
        variant = "A3",
        minimum = -1.0,
        punishVl = 8,
        stage = NBT.EXPERIMENTAL)
public class WrappedCraftChunkSnapshot extends WrappedStandardServer {
    public WrappedCraftChunkSnapshot(PacketPlayOutWindowItems session) {
        // Uses 500 where WrappedCraftChunk uses 50. The threshold below comes from
        // getAutoclickerA3Max(), not getAutoclickerA2Max().
        super(session, 500, false);
    }

    @Override
    public void handleDelays(List list) {
        this.scalesSession = true;
        double cps = this.reciprocalMean(list);
        // Counts the entries whose int value is 0. Any such entry makes the check fail.
        long zeroCount = list.stream().filter((d) -> (int) d == 0).count();
        // Passes only if the cps exceeds the Double from getAutoclickerA3Max() and no entry is
        // zero.
        if (cps > (Double) this.settings.getAutoclickerA3Max().getValue() && zeroCount == 0L) {
            this.addViolation(format("CPS %.1f %d", cps, zeroCount));
        } else {
            // Calls reduceValue(0.125), which is smaller than the 0.2 used by WrappedCraftChunk.
            this.reduceValue(0.125);
        }

    }
}
