/*
 * Hands WrappedServiceRegistration one predicate that matches any InventoryCreativeEvent; unlike
 * I3, it leaves punishable at its default.
 */
package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Bad packets I4
 */
@Vector(violation = Violation.BAD_PACKETS, variant = "I4", punishVl = 1)
public class WrappedCraftStructureTemplate extends WrappedServiceRegistration {

    public WrappedCraftStructureTemplate(PacketPlayOutWindowItems session) {
        super(session,
                packet -> packet instanceof InventoryCreativeEvent);
    }

}
