/*
 * Flags an auto-clicker when both the delays given to handleDelays and the midpoints of the last
 * four delay lists show a low spread. Each call appends one midpoint, and once four are held,
 * every call evaluates and then drops the oldest, so the window slides by one.
 */
package ac.buzz.hello;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

import static java.lang.String.format;

@Vector(
        violation = Violation.AUTO_CLICKER,
        variant = "B3",
        minimum = -1.0,
        punishVl = 10)
public class WrappedCraftBossBar extends WrappedStandardServer {
    private final Deque midpoints = new LinkedList<>();

    public WrappedCraftBossBar(PacketPlayOutWindowItems session) {
        super(session, 80);
    }

    @Override
    public void handleDelays(List list) {
        this.scalesSession = true;
        double spread = this.stdDev(list);
        int min = list.stream().mapToInt((i) -> (int) i).min().orElse(0);
        // Integer division gives the midpoint of min and max, so min 2 and max 5 give 3. An empty
        // list gives 0 for both, so 0.
        int midpoint = (list.stream().mapToInt((i) -> (int) i).max().orElse(0) + min) / 2;
        this.midpoints.add(midpoint);
        if (this.midpoints.size() == 4) {
            double spreadRecent = this.stdDev(this.midpoints);
            // Both spreads must be at or under their bounds, 0.485 for this list and 0.45 for the
            // recent window. Otherwise reduceValue(0.25) is called.
            if (spread <= 0.485 && spreadRecent <= 0.45) {
                this.addViolation(format("%.3f %.3f", spread, spreadRecent));
            } else {
                this.reduceValue(0.25);
            }

            this.midpoints.removeFirst();
        }

    }




}
