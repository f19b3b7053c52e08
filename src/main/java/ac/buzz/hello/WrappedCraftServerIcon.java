package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(violation = Violation.SCAFFOLD, variant = "F")
public class WrappedCraftServerIcon extends WrappedServiceProvider {
    private final double maxAngle = Math.toRadians(90);

    int tick;

    public WrappedCraftServerIcon(PacketPlayOutWindowItems user) {
        super(user);
    }

    @Override
    public void handle(SpawnReason packet, long now) {

        // Only PortalCreateEvents whose isUseItem() is false restart the tick count below.
        if (packet instanceof PortalCreateEvent) {
            final PortalCreateEvent place = ((PortalCreateEvent) packet);

            if (!place.isUseItem()) {
                // A second such event within 3 ticks of the last one clears the streak, so quick
                // repeats do not build toward a flag.
                if (tick <= 3) buffer = 0;

                tick = 0;
            }
        } else if (packet instanceof ServerCommandEvent) {

            tick++;

            // Any nonzero difference between the two samples marks the tick as invalid.
            final double deltaYaw = angleDiff(movement.getNewest().getYaw(), movement.getPrevious().getYaw());
            final double deltaPitch = Math.abs(movement.getNewest().getPitch() - movement.getPrevious().getPitch());

            final boolean invalid = deltaYaw > 0 || deltaPitch > 0;

            // only the first tick after a placement may carry a rotation change
            if (tick <= 1) {

                if (invalid) {
                    // Flags only once 10 first ticks in a row have been invalid; one clean first
                    // tick resets the streak.
                    if (++buffer >= 10) addViolation();
                } else buffer = 0;

            } else {
                // A change on a later tick clears the streak instead of adding to it.
                if (invalid) {
                    buffer = 0;
                }
            }
        }
    }

    @Override
    public boolean isApplicable() {
        if (session == null) return true;

        final int protocolVersion = session.getProtocolVersion();
        final boolean printerMode = settings.getPrinterMode().getValue();

        // The check runs only when printerMode is false and protocolVersion is at most 47.
        return !printerMode && protocolVersion <= 47;
    }
}
