package ac.buzz.hello;

import org.syronex.anticheat.check.NBT;
import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(
        violation = Violation.FAST_BREAK,
        variant = "A",
        punishVl = 25,
        minimum = -1.0,
        stage = NBT.EXPERIMENTAL)
public class WrappedCraftCriterion extends WrappedServiceProvider {
    /**
     * Counts ServerCommandEvent calls since the last STOP_DESTROY_BLOCK, which sets it back to 0.
     */
    private int ticksSinceBreak;
    public WrappedCraftCriterion(PacketPlayOutWindowItems packetPlayOutWindowItems) {
        super(packetPlayOutWindowItems);
    }

    @Override
    public void handle(SpawnReason packet, long time) {
        if (packet instanceof PlayerDropItemEvent) {
            PlayerDropItemEvent event = (PlayerDropItemEvent)packet;
            switch(event.getStatus()) {
                case START_DESTROY_BLOCK:
                    // A start with at most one ServerCommandEvent since the last stop adds to
                    // buffer. A start after two or more clears it.
                    if (this.ticksSinceBreak <= 1) {
                        this.buffer += 1.0;
                        // buffer is never capped, so every matching start from the third one on
                        // calls addViolation().
                        if (this.buffer >= 3.0) {
                            this.addViolation();
                        }
                    } else {
                        this.buffer = 0.0;
                        this.reduceValue(0.025);
                    }
                    break;
                case STOP_DESTROY_BLOCK:
                    // Nothing follows this case, so a break would change nothing here.
                    this.ticksSinceBreak = 0;
            }
        } else if (packet instanceof ServerCommandEvent) {
            ++this.ticksSinceBreak;
        }

    }

}
