package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * craftbukkit : bad packets i4
 */
@Vector(violation = Violation.BAD_PACKETS, variant = "I4", punishVl = 1)
public class WrappedCraftStructureTemplate extends WrappedServiceRegistration {

    public WrappedCraftStructureTemplate(PacketPlayOutWindowItems user) {
        // The single predicate selects InventoryCreativeEvents for the base class.
        super(user,
                pair -> pair instanceof InventoryCreativeEvent);
    }

}
