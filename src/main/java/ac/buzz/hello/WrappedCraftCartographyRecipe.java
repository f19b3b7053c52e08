package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(
        violation = Violation.BAD_PACKETS,
        variant = "F",
        punishVl = 20)
public class WrappedCraftCartographyRecipe extends WrappedServiceRegistry {
    public WrappedCraftCartographyRecipe(PacketPlayOutWindowItems packetPlayOutWindowItems) {
        // Passes a single predicate that accepts only PortalCreateEvent. Everything else about the
        // check is in WrappedServiceRegistry.
        super(packetPlayOutWindowItems, (location) -> location instanceof PortalCreateEvent);
    }


}
