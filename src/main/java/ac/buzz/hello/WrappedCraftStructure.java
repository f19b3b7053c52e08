/*
 * Hands WrappedServiceRegistration one predicate that matches any FurnaceStartSmeltEvent; the
 * annotation marks it not punishable.
 */
package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Bad packets I3
 */
@Vector(violation = Violation.BAD_PACKETS, variant = "I3", punishVl = 1, punishable = false)
public class WrappedCraftStructure extends WrappedServiceRegistration {

    public WrappedCraftStructure(PacketPlayOutWindowItems session) {
        super(session,
                packet -> packet instanceof FurnaceStartSmeltEvent);
    }

}
