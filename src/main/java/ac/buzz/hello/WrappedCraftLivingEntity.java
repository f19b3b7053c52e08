/*
 * Builds a buffer while yaw deltas above 2.5 repeat exactly from one update to the next, and flags
 * once ten repeats have accumulated. Any other update cuts the buffer by 2.0 and the value
 * slightly.
 */
package ac.buzz.hello;

import static java.lang.Math.abs;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(violation = Violation.AIM_ASSIST, variant = "C", punishVl = 20)
public class WrappedCraftLivingEntity extends WrappedServiceLoader {

    private float lastYawDelta;

    public WrappedCraftLivingEntity(PacketPlayOutWindowItems session) {
        super(session);
    }

    @Override
    public void handle(CraftVehicleEnterEvent move, long timestamp) {
        var exempt = actions.getAttackTicks() > 50 || movement.justTeleported();
        var yawDelta = abs(move.getNewest().getYaw() - move.getPrevious().getYaw());

        // Large deltas repeated exactly build up the buffer
        if (exempt || yawDelta <= 2.5f || yawDelta != this.lastYawDelta) {
            reduceBuffer(2.0d);
            reduceValue(.001d);
        } else {
            // Capped at 10, so once the cap is reached, each further exact repeat flags again
            // without the buffer growing.
            buffer = Math.min(10, buffer + 1);
            if (buffer >= 10d) {
                addViolation(String.format("%.2f", yawDelta));
            }
        }
        // Stored even on exempt updates, so a repeat is always judged against the immediately
        // preceding delta.
        this.lastYawDelta = yawDelta;
    }

}
