/*
 * Hands WrappedPluginEvent two predicates: a PortalTeleportEvent of type
 * OPEN_INVENTORY_ACHIEVEMENT, and any FurnaceStartSmeltEvent, with punishVl 3.
 */
package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Bad packets J
 */
@Vector(violation = Violation.BAD_PACKETS, variant = "J", punishVl = 3)
public class WrappedCraftTag extends WrappedPluginEvent {

    public WrappedCraftTag(PacketPlayOutWindowItems session) {
        super(session,
                packet -> packet instanceof PortalTeleportEvent && ((PortalTeleportEvent) packet).getType() == FurnaceSmeltEvent.OPEN_INVENTORY_ACHIEVEMENT,
                packet -> packet instanceof FurnaceStartSmeltEvent);
    }

}
