package ac.buzz.hello;

import java.util.ArrayList;
import java.util.List;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

import static java.lang.String.format;

@Vector(
        violation = Violation.AUTO_CLICKER,
        variant = "L",
        punishVl = 8)
public class WrappedCraftInventoryBeacon extends WrappedServiceProvider {
    /**
     * Gathers delays (flying packets between dig starts) and is evaluated and cleared at exactly
     * 20, so each check covers a fresh batch of 20.
     */
    private final List delays = new ArrayList(20);
    /**
     * Null until the first ABORT_DESTROY_BLOCK. Until then no start adds a sample.
     */
    private org.bukkit.util.Vector abortPosition;
    private int delay;

    public WrappedCraftInventoryBeacon(PacketPlayOutWindowItems session) {
        super(session);
    }

    @Override
    public void handle(SpawnReason packet, long time) {
        if (packet instanceof PlayerDropItemEvent) {
            switch(((PlayerDropItemEvent)packet).getStatus()) {
                case START_DESTROY_BLOCK:
                    // A sample is taken only when this start's position equals abortPosition.
                    if (this.abortPosition != null && this.abortPosition.equals(((PlayerDropItemEvent)packet).getPosition())) {
                        this.delays.add(this.delay);
                        if (this.delays.size() == 20) {
                            double deviation = this.stdDev(this.delays);
                            // value is incremented only when the deviation is under 0.45, because
                            // && stops early. addViolation with the deviation needs more than three
                            // such increments.
                            if (deviation < 0.45 && ++this.value > 3.0) {
                                this.addViolation(format("%.3f", deviation));
                            } else {
                                this.reduceValue(0.5);
                            }

                            this.delays.clear();
                        }
                    }

                    // Reset on every start, matched or not, so delay counts ServerCommandEvents
                    // since the latest start.
                    this.delay = 0;
                    break;
                case ABORT_DESTROY_BLOCK:
                    this.abortPosition = ((PlayerDropItemEvent)packet).getPosition();
            }
        } else if (packet instanceof ServerCommandEvent) {
            ++this.delay;
        }

    }

}
