/*
 * A bad-packets check whose only logic is the test handed to its superclass, which accepts any
 * PortalCreateEvent packet.
 */
package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(
        violation = Violation.BAD_PACKETS,
        variant = "F",
        punishVl = 20)
public class WrappedCraftCartographyRecipe extends WrappedServiceRegistry {
    public WrappedCraftCartographyRecipe(PacketPlayOutWindowItems session) {
        super(session, (packet) -> packet instanceof PortalCreateEvent);
    }


}
