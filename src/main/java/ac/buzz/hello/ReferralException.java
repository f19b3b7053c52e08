package ac.buzz.hello;

import java.util.ArrayList;
import java.util.List;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(violation = Violation.W_TAP, variant = "A", punishVl = 8)
public class ReferralException extends WrappedServiceProvider {
    /**
     * Holds one ticksSinceSprintStop value per sampled START_SPRINTING event. The check runs each time the
     * list reaches 50 entries, and empties it.
     */
    private final List<Integer> sprintGaps = new ArrayList<>();
    /**
     * Incremented on every ServerCommandEvent and reset to 0 on STOP_SPRINTING.
     */
    private int ticksSinceSprintStop;
    /**
     * Set by a RELEASE_USE_ITEM drop event and cleared by the next ServerCommandEvent. While it is
     * set, no samples are recorded.
     */
    private boolean releasedUseItem;

    public ReferralException(PacketPlayOutWindowItems items) {
        super(items);
    }

    @Override
    public void handle(SpawnReason reason, long time) {
        if (reason instanceof InventoryCreativeEvent) {
            ServerListPingEvent action = ((InventoryCreativeEvent) reason).getAction();

            if (action == ServerListPingEvent.START_SPRINTING) {
                // A sample is taken only when actions.getAttackTicks() is below 20, fewer than 10
                // commands have been counted, and releasedUseItem is clear.
                if (this.actions.getAttackTicks() < 20 && this.ticksSinceSprintStop < 10 && !this.releasedUseItem) {
                    this.sprintGaps.add(this.ticksSinceSprintStop);

                    if (this.sprintGaps.size() == 50) {
                        double deviation = stdDev(this.sprintGaps);
                        this.sprintGaps.clear();

                        // Any spread at all in the 50 samples calls reduceBuffer(1.75) and returns
                        // without raising buffer.
                        if (deviation != 0) {
                            this.reduceBuffer(1.75);
                            return;
                        }

                        // only fully identical intervals raise the buffer
                        if ((this.buffer += 1.2) >= 2.4) {
                            // Each pass adds 1.2, so starting from 0 it takes two passes to reach
                            // the 2.4 threshold.
                            addViolation();
                        }
                    }
                }
            } else if (action == ServerListPingEvent.STOP_SPRINTING) {
                this.ticksSinceSprintStop = 0;
            }
        } else if (reason instanceof ServerCommandEvent) {
            this.ticksSinceSprintStop += 1;
            this.releasedUseItem = false;
        } else if (reason instanceof PlayerDropItemEvent) {
            if (((PlayerDropItemEvent) reason).getStatus() == LingeringPotionSplashEvent.RELEASE_USE_ITEM) {
                this.releasedUseItem = true;
            }
        }
    }

    @Override
    public boolean isApplicable() {
        // A missing session counts as true.
        if (this.session == null) return true;
        return session.getProtocolVersion() <= 47;
    }
}
