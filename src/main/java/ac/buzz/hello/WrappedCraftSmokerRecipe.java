/*
 * Hands WrappedPluginEvent two predicates: the first matches a BlockFertilizeEvent whose action is
 * ATTACK, and the second matches any PortalCreateEvent.
 */
package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Bad packets D2
 */
@Vector(violation = Violation.BAD_PACKETS, variant = "D2", punishVl = 1)
public class WrappedCraftSmokerRecipe extends WrappedPluginEvent {

    public WrappedCraftSmokerRecipe(PacketPlayOutWindowItems session) {
        super(session, packet -> packet instanceof BlockFertilizeEvent && ((BlockFertilizeEvent) packet).getAction() == BrewingStandFuelEvent.ATTACK,
                packet -> packet instanceof PortalCreateEvent);
    }
}
