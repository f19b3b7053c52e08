package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * craftbukkit : bad packets i3
 */
@Vector(violation = Violation.BAD_PACKETS, variant = "I3", punishVl = 1, punishable = false)
public class WrappedCraftStructure extends WrappedServiceRegistration {

    public WrappedCraftStructure(PacketPlayOutWindowItems user) {
        // The single predicate selects FurnaceStartSmeltEvents for the base class.
        super(user,
                pair -> pair instanceof FurnaceStartSmeltEvent);
    }

}
