/*
 * Looks for rotation updates where yaw and pitch both jump sharply while the GCD of the last two
 * pitch deltas stays below MIN_PITCH_STEP. Each update takes acceleration as the change in delta
 * and jerk as the gap between acceleration and delta. Only updates within 3 attack ticks that pass
 * every bound reach the GCD test. Low-GCD hits raise buffer up to the configured threshold; at the
 * threshold, damage is reduced and a violation is added.
 */
package ac.buzz.hello;

import static java.lang.Math.abs;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Requires a sudden yaw and pitch change and a low GCD of the pitch deltas over several updates
 * before flagging.
 */
@Vector(violation = Violation.AIM_ASSIST, variant = "E", punishVl = 50)
public class WrappedCraftMaterial extends WrappedServiceLoader {

    /**
     * Deltas from the previous update, stored at the end of every call, exempt or not; both start
     * at 0, so the first update always fails the lastPitchDelta bound.
     */
    private float lastYawDelta, lastPitchDelta;

    public WrappedCraftMaterial(PacketPlayOutWindowItems session) {
        super(session);
    }

    @Override
    public void handle(CraftVehicleEnterEvent move, long timestamp) {
        var exempt = actions.getAttackTicks() > 3 || movement.justTeleported();
        var yawDelta = abs(move.getNewest().getYaw() - move.getPrevious().getYaw());
        var pitchDelta = abs(move.getNewest().getPitch() - move.getPrevious().getPitch());
        // Example: a last yaw delta of 2 and a current one of 6 give yawAcceleration 4 and yawJerk
        // |4 - 6| = 2, which is enough for snap.
        var yawAcceleration = abs(lastYawDelta - yawDelta);
        var pitchAcceleration = abs(lastPitchDelta - pitchDelta);
        var yawJerk =  abs(yawAcceleration - yawDelta);
        var pitchJerk = abs(pitchAcceleration - pitchDelta);
        var whip = pitchAcceleration > 2 && yawAcceleration > 1.5f;
        var snap = pitchJerk > 1.5 || yawJerk > 1.5;

        // Only sudden, large rotation changes within bounds are analysed
        if (exempt || pitchDelta <= .001f || lastPitchDelta <= .001f
                || pitchDelta >= 5.0f || lastPitchDelta >= 5f
                || !whip
                || yawDelta <= 3.0f || lastYawDelta <= 1.5f
                || !snap) {
            // Only a small decay for updates outside the window, so the buffer built from earlier
            // hits mostly survives.
            reduceBuffer(.01);
        } else {
            var mouse = gcd(pitchDelta, lastPitchDelta);

            if (mouse < MIN_PITCH_STEP) {
                // Clamped to the getAimassistEThreshold() limit, so it never grows past it.
                buffer = Math.min(settings.getAimassistEThreshold().getValue(), buffer + 1);
                if (buffer >= settings.getAimassistEThreshold().getValue()) {
                    reduceDamage((double) settings.getAimassistEDamageMultiplier().getValue(), (int) settings.getAimassistEDamageTicks().getValue());
                    addViolation(String.format("%.4f %s %s", mouse, pitchJerk, yawJerk));
                }
            } else {
                // A GCD at or above MIN_PITCH_STEP costs a full buffer point as well as some
                // value.
                reduceValue(.005d);
                reduceBuffer(1d);
            }
        }

        lastYawDelta = yawDelta;
        lastPitchDelta = pitchDelta;
    }

}
