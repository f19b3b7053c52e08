/*
 * Reports AUTO_CLICKER variant O2 from samples of 800 swing delays collected by
 * WrappedCraftServer: a sample in which no delay exceeds 8 counts as a violation, weighted by its
 * largest delay.
 */
package ac.buzz.hello;

import java.util.List;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

import static java.lang.String.format;

@Vector(
        violation = Violation.AUTO_CLICKER,
        variant = "O2",
        minimum = -1.0,
        punishVl = 8
)
public class WrappedCraftRecipe extends WrappedCraftServer {

    public WrappedCraftRecipe(PacketPlayOutWindowItems session) {
        super(session, 800);
    }

    @Override
    public void handleDelays(List<Integer> delayChanges, List<Integer> delays) {
        scalesSession = true;

        // Counts delays above 3.
        int outliers = (int) delays.stream().filter(i -> i > 3).count();

        // Example: delays peaking at 6, twelve of them above 3, give max: 6 outliers: 12 with
        // weight 1.0.
        int max = delays.stream().mapToInt(i -> i).max().orElse(0);

        if (max <= 8) {
            // A max of 4 or less weighs 2.0, and 5 to 8 weighs 1.0. Above 8 the value is lowered
            // by 0.125.
            addViolation(format("max: %d outliers: %d", max, outliers), max <= 4 ? 2.0 : 1.0);
        } else {
            reduceValue(0.125);
        }
    }
}
