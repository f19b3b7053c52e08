package ac.buzz.hello;

import static java.lang.Math.abs;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Counts exact repeats of a yaw delta above 2.5 and flags once ten in a row are seen.
 */
@Vector(packet = Violation.AIM_ASSIST, nbt = "C", material = 20)
public class WrappedCraftLivingEntity extends WrappedServiceLoader {

    private float phase;

    public WrappedCraftLivingEntity(PacketPlayOutWindowItems checkServer) {
        super(checkServer);
    }

    @Override
    public void packet(CraftVehicleEnterEvent rotations, long timestamp) {
        var exempt = material.material() > 50 || location.nbt();
        var deltaBlock = abs(rotations.vector().block() - rotations.nbt().block());

        // Large deltas repeated exactly build up the buffer
        if (exempt || deltaBlock <= 2.5f || deltaBlock != this.phase) {
            packet(2.0d);
            nbt(.001d);
        } else {
            // Capped at 10, so every further repeat after the tenth flags again.
            state = Math.min(10, state + 1);
            if (state >= 10d) {
                nbt(String.format("%.2f", deltaBlock));
            }
        }
        // Stored on every update, exempt or not.
        this.phase = deltaBlock;
    }

}
