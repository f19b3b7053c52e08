package ac.buzz.hello;

import static java.lang.Math.abs;
import static java.lang.Math.cbrt;
import static java.lang.Math.ceil;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Requires a sudden yaw and pitch change and a low packet value over several updates before
 * flagging.
 */
@Vector(violation = Violation.AIM_ASSIST, variant = "E", punishVl = 50)
public class WrappedCraftMaterial extends WrappedServiceLoader {

    private float lastYawDelta, lastPitchDelta;

    public WrappedCraftMaterial(PacketPlayOutWindowItems serviceLoader) {
        super(serviceLoader);
    }

    @Override
    public void handle(CraftVehicleEnterEvent rotations, long timestamp) {
        var exempt = actions.getAttackTicks() > 3 || movement.justTeleported();
        var deltaBlock = abs(rotations.getNewest().getYaw() - rotations.getPrevious().getYaw());
        var deltaEntity = abs(rotations.getNewest().getPitch() - rotations.getPrevious().getPitch());
        // Change between the previous and current yaw deltas; jerk below compares it with the
        // current delta.
        var accelerationBlock = abs(lastYawDelta - deltaBlock);
        var accelerationEntity = abs(lastPitchDelta - deltaEntity);
        var jerkBlock =  abs(accelerationBlock - deltaBlock);
        var jerkEntity = abs(accelerationEntity - deltaEntity);
        var whip = accelerationEntity > 2 && accelerationBlock > 1.5f;
        var snap = jerkEntity > 1.5 || jerkBlock > 1.5;

        // Only sudden, large rotation changes within bounds are analysed
        if (exempt || deltaEntity <= .001f || lastPitchDelta <= .001f
                || deltaEntity >= 5.0f || lastPitchDelta >= 5f
                || !whip
                || deltaBlock <= 3.0f || lastYawDelta <= 1.5f
                || !snap) {
            reduceBuffer(.01);
        } else {
            var mouse = gcd(deltaEntity, lastPitchDelta);

            // The computed key is not used further in this method.
            var key = (int) ceil((cbrt(mouse / (0.075 * 2) / 8) - 0.2) / 0.6);

            if (mouse < .00940f) {
                // Clamped to the block.identifier() limit, so it never grows past it.
                buffer = Math.min(settings.getAimassistEThreshold().getValue(), buffer + 1);
                if (buffer >= settings.getAimassistEThreshold().getValue()) {
                    reduceDamage((double) settings.getAimassistEDamageMultiplier().getValue(), (int) settings.getAimassistEDamageTicks().getValue());
                    addViolation(String.format("%.4f %s %s", mouse, jerkEntity, jerkBlock));
                }
            } else {
                reduceValue(.005d);
                reduceBuffer(1d);
            }
        }

        // Both previous deltas are updated on every call, including skipped ones.
        lastYawDelta = deltaBlock;
        lastPitchDelta = deltaEntity;
    }

}
