/*
 * Tracks ServerCommandEvents since the last PortalCreateEvent whose isUseItem() is false. It
 * compares the previous and oldest rotation samples, one step behind the newest. On the first tick
 * a rotation change raises buffer, and 10 in a row flags. Otherwise the value decays by 0.05 and
 * buffer resets. On later ticks a rotation change also decays the value and resets buffer. The
 * check applies only outside printer mode with protocol 47 or lower.
 */
package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(violation = Violation.SCAFFOLD, variant = "F2")
public class WrappedCraftVersioned extends WrappedServiceProvider {
    private final double maxAngle = Math.toRadians(90);

    int tick;

    public WrappedCraftVersioned(PacketPlayOutWindowItems user) {
        super(user);
    }

    @Override
    public void handle(SpawnReason packet, long now) {

        if (packet instanceof PortalCreateEvent) {
            final PortalCreateEvent place = ((PortalCreateEvent) packet);

            if (!place.isUseItem()) {
                // A new event within 3 ticks of the previous one clears buffer; for example,
                // events 2 ticks apart reset it, while events 5 apart do not.
                if (tick <= 3) buffer = 0;

                tick = 0;
            }
        } else if (packet instanceof ServerCommandEvent) {

            // Counts ServerCommandEvents since the last PortalCreateEvent whose isUseItem() was
            // false.
            tick++;

            // The previous and oldest samples are used, not the newest and previous, so the
            // rotation checked lags one move behind.
            final double deltaYaw = angleDiff(movement.getPrevious().getYaw(), movement.getOldest().getYaw());
            final double deltaPitch = Math.abs(movement.getPrevious().getPitch() - movement.getOldest().getPitch());

            final boolean invalid = deltaYaw > 0 || deltaPitch > 0;

            // only the first tick after a placement may carry a rotation change
            if (tick <= 1) {

                if (invalid) {
                    // buffer is not reset after a flag, so each further consecutive first-tick
                    // rotation flags again.
                    if (++buffer >= 10) addViolation();
                } else {
                    reduceValue(0.05);
                    buffer = 0;
                }

            } else {
                if (invalid) {
                    reduceValue(0.05);
                    buffer = 0;
                }
            }
        }
    }

    @Override
    public boolean isApplicable() {
        // With no session the check counts as applicable.
        if (session == null) return true;

        final int protocolVersion = session.getProtocolVersion();
        final boolean printerMode = settings.getPrinterMode().getValue();

        // The check runs only when printerMode is false and protocolVersion is at most 47.
        return !printerMode && protocolVersion <= 47;
    }
}
