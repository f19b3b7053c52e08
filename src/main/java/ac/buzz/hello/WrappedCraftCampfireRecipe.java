/*
 * A bad-packets check that only passes two packet tests to its superclass: the first accepts
 * EntityPortalEvent, the second PortalCreateEvent.
 */
package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(
        violation = Violation.BAD_PACKETS,
        variant = "D",
        punishVl = 1)
public class WrappedCraftCampfireRecipe extends WrappedPluginEvent {
    public WrappedCraftCampfireRecipe(PacketPlayOutWindowItems session) {
        super(session, (packet) -> packet instanceof EntityPortalEvent, (packet) -> {
            return packet instanceof PortalCreateEvent;
        });
    }

}
