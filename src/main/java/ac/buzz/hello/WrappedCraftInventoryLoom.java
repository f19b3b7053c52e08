/*
 * Counts ServerCommandEvent events between PortalCreateEvent events and, for every 50
 * PortalCreateEvent samples, compares mean and stdDev of those counts. A batch with an average of
 * at most 1.25 and a std of at most 0.05 adds a violation; any other batch calls reduceValue(.2D).
 */
package ac.buzz.hello;

import java.util.ArrayList;
import java.util.List;
import org.syronex.anticheat.check.NBT;
import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(
        violation = Violation.AUTO_CLICKER,
        variant = "N",
        punishVl = 25,
        minimum = -1,
        stage =  NBT.EXPERIMENTAL
)
public class WrappedCraftInventoryLoom extends WrappedServiceProvider {

    /**
     * Gains one entry per PortalCreateEvent and is cleared after each batch, so it never holds
     * more than 50 entries.
     */
    private final List<Integer> delays = new ArrayList<>(50);
    private int delay = 0;

    public WrappedCraftInventoryLoom(PacketPlayOutWindowItems session) {
        super(session);
    }

    @Override
    public void handle(SpawnReason event, long now) {
        if (event instanceof PortalCreateEvent) {
            delays.add(delay);

            // Samples are processed in batches of 50
            if (delays.size() == 50) {
                var std = stdDev(delays);
                var average = mean(delays);

                if (average <= 1.25D && std <= .05D) {
                    // A std of exactly 0 passes 2d instead of 1d as the second argument to
                    // addViolation.
                    addViolation(String.format("A: %.2f STD: %.2f", average, std), std == 0 ? 2d : 1d);
                } else {
                    reduceValue(.2D);
                }

                delays.clear();
            }
            // Reset after every PortalCreateEvent, so each sample holds only the
            // ServerCommandEvent events since the previous one; e.g. two ServerCommandEvents and
            // then a PortalCreateEvent record 2.
            delay = 0;
        } else if (event instanceof ServerCommandEvent) {
            delay ++;
        }
    }

}
