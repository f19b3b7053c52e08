package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * craftbukkit : bad packets d2
 */
@Vector(violation = Violation.BAD_PACKETS, variant = "D2", punishVl = 1)
public class WrappedCraftSmokerRecipe extends WrappedPluginEvent {

    public WrappedCraftSmokerRecipe(PacketPlayOutWindowItems user) {
        // The first predicate takes BlockFertilizeEvents of type ATTACK; the second takes any
        // PortalCreateEvent.
        super(user, pair -> pair instanceof BlockFertilizeEvent && ((BlockFertilizeEvent) pair).getAction() == BrewingStandFuelEvent.ATTACK,
                pair -> pair instanceof PortalCreateEvent);
    }
}
