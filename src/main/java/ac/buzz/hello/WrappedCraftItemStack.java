/*
 * Flags a yaw delta that exactly repeats the previous qualifying delta. Only deltas above 1 count,
 * and they must lie on a 0.1 grid in float arithmetic, must not be whole numbers and must not be
 * multiples of 1.5. An update is exempt when more than 200 attack ticks have passed or a teleport
 * just happened.
 */
package ac.buzz.hello;

import static java.lang.Math.abs;
import static java.lang.Math.round;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(violation = Violation.AIM_ASSIST, variant = "A2", minimum = -1, punishVl = 20)
public class WrappedCraftItemStack extends WrappedServiceLoader {

    private float lastYawDelta;

    public WrappedCraftItemStack(PacketPlayOutWindowItems session) {
        super(session);
    }

    @Override
    public void handle(CraftVehicleEnterEvent move, long timestamp) {
        var exempt = actions.getAttackTicks() > 200 || movement.justTeleported();
        var yawDelta = abs(move.getNewest().getYaw() - move.getPrevious().getYaw());

        // Only non-integer multiples of 0.1 that are not multiples of 1.5 are considered
        if (exempt || yawDelta <= 1 || round(yawDelta * 10) * .1f != yawDelta || Math.round(yawDelta) == yawDelta || yawDelta % 1.5f == 0.0f) {
            // Reset to 0 so that a skipped update breaks any repeat, because a qualifying delta
            // exceeds 1 and can never equal 0.
            lastYawDelta = 0.0f;
            reduceValue(8E-4); // lower the value
            return;
        }

        // Flag the same delta repeated twice in a row
        if (yawDelta == lastYawDelta) {
            addViolation(yawDelta + "");
        }
        // Stored rounded to the 0.1 grid; for a qualifying delta this equals yawDelta, because the
        // skip check already required that.
        lastYawDelta = round(yawDelta * 10) * .1f;
    }

}
