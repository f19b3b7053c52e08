/*
 * Calls addViolation for a ServerCommandEvent whose pitch magnitude is above 90, unless
 * movement.teleportedWithin(10) is true. This class never calls reduceValue.
 */
package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(
        violation = Violation.BAD_PACKETS,
        variant = "B",
        punishVl = 1)
public class WrappedCraftFurnaceRecipe extends WrappedServiceProvider {
    public WrappedCraftFurnaceRecipe(PacketPlayOutWindowItems session) {
        super(session);
    }

    @Override
    public void handle(SpawnReason packet, long time) {
        // Requires a ServerCommandEvent, an absolute pitch over 90, and movement.teleportedWithin(10)
        // to be false.
        if (packet instanceof ServerCommandEvent && this.absolute(((ServerCommandEvent)packet).getPitch()) > 90.0f && !this.movement.teleportedWithin(10)) {
            // The test is strictly greater, so exactly 90 or -90 passes, while -90.5 gives 90.5
            // and reaches this call.
            this.addViolation();
        }

    }

}
