package ac.buzz.hello;

import static java.lang.Math.abs;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Checks the pitch delta against the previous one and raises the counter when the GCD of the
 * pitch deltas is low.
 */
@Vector(violation = Violation.AIM_ASSIST, variant = "E2", punishable = false)
public class WrappedCraftItemMeta extends WrappedServiceLoader {

    // Pitch delta of the previous update
    private float lastPitchDelta;

    public WrappedCraftItemMeta(PacketPlayOutWindowItems session) {
        super(session);
    }

    @Override
    public void handle(CraftVehicleEnterEvent move, long timestamp) {
        // Updates more than 10 ticks after an attack on a player (actions.getAttackTicks()) or with
        // movement.justTeleported() set are ignored.
        var exempt = actions.getAttackTicks() > 10 || movement.justTeleported();
        var yawDelta = abs(move.getNewest().getYaw() - move.getPrevious().getYaw());
        var pitchDelta = abs(move.getNewest().getPitch() - move.getPrevious().getPitch());
        var gcd = gcd(pitchDelta, lastPitchDelta);

        // The previous delta is still stored on skipped updates, so the next comparison uses the
        // latest movement.
        if (exempt || !(yawDelta > .25f) || !(pitchDelta > .05f)) {
            lastPitchDelta = pitchDelta;
            return;
        }

        if (gcd < MIN_PITCH_STEP) {
            // Clamped to the getAimassistE2Threshold() limit, so it never grows past it.
            buffer = Math.min(settings.getAimassistE2Threshold().getValue(), buffer + 1);
            if (buffer >= settings.getAimassistE2Threshold().getValue()) {
                reduceDamage((double) settings.getAimassistE2DamageMultiplier().getValue(), (int) settings.getAimassistE2DamageTicks().getValue());
            }
        } else {
            reduceBuffer(.375d);
        }
        lastPitchDelta = pitchDelta;
    }

}
