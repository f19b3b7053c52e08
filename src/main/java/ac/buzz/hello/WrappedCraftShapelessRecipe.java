/*
 * Counts consecutive ServerCommandEvents for which hasPosition() is false. hasPosition() or a
 * recent vehicle resets the count to zero. The 24th in a row flags as "S 24" and the count
 * restarts at zero.
 */
package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Bad packets A
 */
@Vector(violation = Violation.BAD_PACKETS, variant = "A", punishVl = 1)
public class WrappedCraftShapelessRecipe extends WrappedServiceProvider {
    private int count;

    public WrappedCraftShapelessRecipe(PacketPlayOutWindowItems session) {
        super(session);
    }

    @Override
    public void handle(SpawnReason packet, long now) {
        if (packet instanceof ServerCommandEvent) {

            if (((ServerCommandEvent) packet).hasPosition() || movement.inVehicleRecently()) {
                count = 0;
            } else {
                if (++count > 23) {
                    addViolation("S " + count);
                    count = 0;
                }
            }
        }
    }
}
