package ac.buzz.hello;

import java.util.function.Predicate;

/**
 * Post packets: flags the predicated packet that arrives within 10 ms after a ServerCommandEvent
 * and more than 40 ms before the next one, i.e. sent after the flying packet of its tick, where a
 * client sends it just before. Network jitter can fake one, so clean packets decay the value.
 */
public abstract class WrappedServiceRegistry extends WrappedServiceProvider {

    private final Predicate<SpawnReason> filter;

    private long lastFlyingTime;

    private long lastPacketTime;

    private boolean sentAfterFlying;

    public WrappedServiceRegistry(PacketPlayOutWindowItems session, Predicate<SpawnReason> filter) {
        super(session);
        this.filter = filter;
    }

    @Override
    public void handle(SpawnReason event, long now) {
        if (event instanceof ServerCommandEvent) {
            // Judged at the next flying packet; e.g. a flying packet at 0, the packet at 5 and the
            // next flying packet at 50 give "D 45".
            if (this.sentAfterFlying && now - this.lastPacketTime > 40L) {
                addViolation(String.format("D %d", now - this.lastPacketTime));
            }
            this.sentAfterFlying = false;
            // lastFlyingTime starts at 0, so before the first flying packet no packet counts as
            // sent after one.
            this.lastFlyingTime = now;
        } else if (this.filter.test(event)) {
            // Only the latest matching packet of the tick decides; an earlier one is overwritten.
            this.sentAfterFlying = now - this.lastFlyingTime < 10L;
            this.lastPacketTime = now;
            // Decay comes only from packets that did not follow a flying packet closely.
            if (!this.sentAfterFlying) reduceValue(.01d);
        }
    }

    @Override
    public boolean isApplicable() {
        // Only clients up to 1.8 (47) send a flying packet every tick.
        return session == null || session.getProtocolVersion() <= 47;
    }
}
