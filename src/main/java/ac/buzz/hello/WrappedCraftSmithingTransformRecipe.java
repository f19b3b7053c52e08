/*
 * For each PortalCreateEvent with isUseItem() true, flags when none of the three position
 * coordinates equals -1, reporting all three. For example, (-1, 64, 5) passes and (3, 64, 5)
 * flags.
 */
package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Bad packets H
 */
@Vector(violation = Violation.BAD_PACKETS, variant = "H", punishVl = 5)
public class WrappedCraftSmithingTransformRecipe extends WrappedServiceProvider {

    public WrappedCraftSmithingTransformRecipe(PacketPlayOutWindowItems session) {
        super(session);
    }

    @Override
    public void handle(SpawnReason packet, long now) {
        if (packet instanceof PortalCreateEvent) {
            final PortalCreateEvent place = (PortalCreateEvent) packet;

            // Only events whose isUseItem() is true are checked.
            if (!place.isUseItem()) return;

            final org.bukkit.util.Vector pos = place.getPosition();

            // A single coordinate of -1 is enough to pass; all three must differ from -1 to flag.
            if (pos.getX() != -1 && pos.getY() != -1 && pos.getZ() != -1)
                addViolation(String.format("%f %f %f", pos.getX(), pos.getY(), pos.getZ()));
        }
    }
}
