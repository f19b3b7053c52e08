package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Flags a fertilize event whose entity differs from the previous one with no ServerCommandEvent in
 * between.
 */
@Vector(
        violation = Violation.KILL_AURA,
        variant = "D",
        punishVl = 2
)
public class WrappedCraftMetadataStoreBase extends WrappedServiceProvider {

    private int lastEntityId = -1; // entity ID from fertilize event
    private boolean interactedThisTick;

    public WrappedCraftMetadataStoreBase(PacketPlayOutWindowItems type) {
        super(type);
    }

    @Override
    public void handle(SpawnReason event, long lastTimestamp) {
        if (event instanceof BlockFertilizeEvent fertilize) {
            var entity = fertilize.getEntity();
            // A null entity leaves both the stored ID and the flag unchanged.
            if (entity == null) {
                return;
            }
            var entityId = entity.getEntityId();
            // The first event after a ServerCommandEvent only stores the ID and calls reduceValue(.01d).
            if (this.interactedThisTick && entityId != lastEntityId) {
                addViolation();
            } else {
                reduceValue(.01d);
            }
            this.lastEntityId = entityId;
            this.interactedThisTick = true;
        } else if (event instanceof ServerCommandEvent) {
            this.interactedThisTick = false;
        }
    }

    @Override
    public boolean isApplicable() {
        // Applies without a session or when session.getProtocolVersion() is 47 or lower.
        return session == null || session.getProtocolVersion() <= 47;
    }

}
