/*
 * For each PortalCreateEvent with isUseItem() true, flags when any cursor coordinate is nonzero
 * and reports all three. For example, (0, 0.5, 0) flags and (0, 0, 0) passes.
 */
package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Bad packets H2
 */
@Vector(violation = Violation.BAD_PACKETS, variant = "H2", punishVl = 5)
public class WrappedCraftSmithingTrimRecipe extends WrappedServiceProvider {

    public WrappedCraftSmithingTrimRecipe(PacketPlayOutWindowItems session) {
        super(session);
    }

    @Override
    public void handle(SpawnReason packet, long now) {
        if (packet instanceof PortalCreateEvent) {
            final PortalCreateEvent place = (PortalCreateEvent) packet;

            // Only events whose isUseItem() is true are checked.
            if (!place.isUseItem()) return;

            final float x = place.getCursorX();
            final float y = place.getCursorY();
            final float z = place.getCursorZ();

            // The float comparisons against 0 are exact, so any nonzero component flags.
            if (x != 0 || y != 0 || z != 0)
                addViolation(String.format("%f %f %f", x, y, z));
        }
    }
}
