package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * craftbukkit : bad packets j
 */
@Vector(violation = Violation.BAD_PACKETS, variant = "J", punishVl = 3)
public class WrappedCraftTag extends WrappedPluginEvent {

    public WrappedCraftTag(PacketPlayOutWindowItems user) {
        // Pairs PortalTeleportEvents of type OPEN_INVENTORY_ACHIEVEMENT with
        // FurnaceStartSmeltEvents.
        super(user,
                pair -> pair instanceof PortalTeleportEvent && ((PortalTeleportEvent) pair).getType() == FurnaceSmeltEvent.OPEN_INVENTORY_ACHIEVEMENT,
                pair -> pair instanceof FurnaceStartSmeltEvent);
    }

}
