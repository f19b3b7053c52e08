package ac.buzz.hello;

import static java.lang.Math.abs;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Counts exact repeats of a yaw delta above 2.5 and flags once ten in a row are seen.
 */
@Vector(violation = Violation.AIM_ASSIST, variant = "C", punishVl = 20)
public class WrappedCraftLivingEntity extends WrappedServiceLoader {

    private float lastYawDelta;

    public WrappedCraftLivingEntity(PacketPlayOutWindowItems checkServer) {
        super(checkServer);
    }

    @Override
    public void handle(CraftVehicleEnterEvent rotations, long timestamp) {
        var exempt = actions.getAttackTicks() > 50 || movement.justTeleported();
        var deltaBlock = abs(rotations.getNewest().getYaw() - rotations.getPrevious().getYaw());

        // Large deltas repeated exactly build up the buffer
        if (exempt || deltaBlock <= 2.5f || deltaBlock != this.lastYawDelta) {
            reduceBuffer(2.0d);
            reduceValue(.001d);
        } else {
            // Capped at 10, so every further repeat after the tenth flags again.
            buffer = Math.min(10, buffer + 1);
            if (buffer >= 10d) {
                addViolation(String.format("%.2f", deltaBlock));
            }
        }
        // Stored on every update, exempt or not.
        this.lastYawDelta = deltaBlock;
    }

}
