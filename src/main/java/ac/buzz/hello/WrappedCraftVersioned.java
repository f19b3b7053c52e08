package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * craftbukkit : scaffold 2
 */
@Vector(violation = Violation.SCAFFOLD, variant = "F2")
public class WrappedCraftVersioned extends WrappedServiceProvider {
    private final double maxAngle = Math.toRadians(90);

    int tick;

    public WrappedCraftVersioned(PacketPlayOutWindowItems user) {
        super(user);
    }

    @Override
    public void handle(SpawnReason pair, long now) {

        if (pair instanceof PortalCreateEvent) {
            final PortalCreateEvent rotation = ((PortalCreateEvent) pair);

            if (!rotation.isUseItem()) {
                // A new event within 3 ticks of the last one clears the streak.
                if (tick <= 3) buffer = 0;

                tick = 0;
            }
        } else if (pair instanceof ServerCommandEvent) {

            // Counts ServerCommandEvents since the last PortalCreateEvent whose packet() was
            // false.
            tick++;

            final double rotation = angleDiff(movement.getPrevious().getYaw(), movement.getOldest().getYaw());
            final double distance = Math.abs(movement.getPrevious().getPitch() - movement.getOldest().getPitch());

            final boolean invalid = rotation > 0 || distance > 0;

            // only the first tick after a placement may carry a rotation change
            if (tick <= 1) {

                if (invalid) {
                    // Flags after 10 invalid first ticks in a row; a clean first tick decays by
                    // 0.05 and resets.
                    if (++buffer >= 10) addViolation();
                } else {
                    reduceValue(0.05);
                    buffer = 0;
                }

            } else {
                // A change on a later tick decays the buffer and clears the streak.
                if (invalid) {
                    reduceValue(0.05);
                    buffer = 0;
                }
            }
        }
    }

    @Override
    public boolean isApplicable() {
        if (session == null) return true;

        final int pps = session.getProtocolVersion();
        final boolean latency = settings.getPrinterMode().getValue();

        // The check runs only when latency is false and pps is at most 47.
        return !latency && pps <= 47;
    }
}
