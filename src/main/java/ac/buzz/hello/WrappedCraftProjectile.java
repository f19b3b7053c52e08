/*
 * Reports AIM_ASSIST variant C2 when, shortly after an attack, the absolute pitch change between
 * moves exceeds 2.5 and equals the previous change exactly, once the buffer reaches 10. Any other
 * move decays buffer and value.
 */
package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

import static java.lang.String.format;

@Vector(
        violation = Violation.AIM_ASSIST,
        variant = "C2",
        punishVl = 20
)
public class WrappedCraftProjectile extends WrappedServiceLoader {

    private float lastPitchDelta;

    public WrappedCraftProjectile(PacketPlayOutWindowItems session) {
        super(session);
    }

    @Override
    public void handle(CraftVehicleEnterEvent move, long now) {
        boolean gate = actions.getAttackTicks() <= 20
                && !movement.justTeleported();

        float pitchDelta = Math.abs(move.getNewest().getPitch() - move.getPrevious().getPitch());

        // Same large rotation change twice in a row
        if (!gate || pitchDelta <= 2.5F || pitchDelta != lastPitchDelta) {
            reduceBuffer(0.5);
            reduceValue(0.001);
        } else {
            // Capped at 10, so after the first report each further matching move reports again
            // until a mismatch lowers the buffer by 0.5.
            buffer = Math.min(10, buffer + 1);

            if (buffer >= 10) addViolation(format("%.2f", pitchDelta));
        }

        // Stored on every move, gated or not, so the next comparison always uses this move's
        // change.
        lastPitchDelta = pitchDelta;
    }
}
