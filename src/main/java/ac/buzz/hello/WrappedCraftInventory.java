/*
 * Counts block-dig aborts that follow a start with no PlayerPickupItemEvent in between, and a long
 * streak of them calls addViolation. A start sets digStarted, a PlayerPickupItemEvent clears it,
 * and an abort while it is clear resets the streak.
 */
package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(
        violation = Violation.AUTO_CLICKER,
        variant = "E",
        minimum = -1.0,
        punishVl = 5)
public class WrappedCraftInventory extends WrappedServiceProvider {
    /**
     * Stays true across repeated aborts until a PlayerPickupItemEvent arrives, so several aborts
     * after one start all count.
     */
    private boolean digStarted;

    public WrappedCraftInventory(PacketPlayOutWindowItems session) {
        super(session);
    }

    @Override
    public void handle(SpawnReason packet, long time) {
        if (packet instanceof PlayerDropItemEvent) {
            switch(((PlayerDropItemEvent)packet).getStatus()) {
                case START_DESTROY_BLOCK:
                    this.digStarted = true;
                    break;
                case ABORT_DESTROY_BLOCK:
                    if (this.digStarted) {
                        // Increments buffer before the comparison, so the 21st qualifying abort in
                        // a row is the first to call addViolation.
                        if (++this.buffer > 20.0) {
                            // buffer is never capped, so every qualifying abort after the 20th
                            // calls this.
                            this.addViolation(this.buffer + "");
                        }
                    } else {
                        this.buffer = 0.0;
                        this.reduceValue(0.01);
                    }
            }
        } else if (packet instanceof PlayerPickupItemEvent) {
            this.digStarted = false;
        }

    }

}
