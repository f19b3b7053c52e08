package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(
        violation = Violation.SCAFFOLD,
        variant = "A",
        punishVl = 20)
public class WrappedCraftCommand extends WrappedServiceRegistry {
    public WrappedCraftCommand(PacketPlayOutWindowItems packetPlayOutWindowItems) {
        // The check only receives PortalCreateEvent instances.
        super(packetPlayOutWindowItems, (event) -> {
            return event instanceof PortalCreateEvent;
        });
    }

    @Override
    public boolean isApplicable() {
        // With no session, isApplicable() always returns true.
        if (this.session == null) {
            return true;
        } else {
            // Otherwise it returns the negation of the Boolean from settings.getPrinterMode(), so
            // that value has to be a Boolean.
            return !this.settings.getPrinterMode().getValue();
        }
    }
}
