/*
 * Reports BAD_PACKETS variant E when a RELEASE_USE_ITEM status arrives with no PortalCreateEvent
 * since the previous release. Each PortalCreateEvent sets placed and each release clears it, so
 * the two must alternate.
 */
package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(
        violation = Violation.BAD_PACKETS,
        variant = "E",
        punishVl = 3
)
public class WrappedCraftPotionRecipe extends WrappedServiceProvider {

    private boolean placed;

    public WrappedCraftPotionRecipe(PacketPlayOutWindowItems session) {
        super(session);
    }

    @Override
    public void handle(SpawnReason event, long now) {
        if (event instanceof PlayerDropItemEvent) {
            if (((PlayerDropItemEvent) event).getStatus() == LingeringPotionSplashEvent.RELEASE_USE_ITEM) {
                if (!placed) {
                    addViolation();
                } else {
                    reduceValue(0.05);
                }
                // Cleared after each release, whether it was flagged or not, so the next release
                // needs a new PortalCreateEvent.
                placed = false;
            }
        } else if (event instanceof PortalCreateEvent) {
            placed = true;
        }
    }

    @Override
    public boolean isApplicable() {
        if (session == null) {
            return true;
        }

        // Active only when session is null or the protocol version is at most 47 (1.8).
        return session.getProtocolVersion() <= 47;
    }
}
