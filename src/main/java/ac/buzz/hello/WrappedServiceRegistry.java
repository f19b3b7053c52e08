package ac.buzz.hello;

import java.util.function.Predicate;

/**
 * Post packets: flags the predicated packet that arrives within 10 ms after a ServerCommandEvent
 * and more than 40 ms before the next one, i.e. sent after the flying packet of its tick, where a
 * client sends it just before. Network jitter can fake one, so clean packets decay the value.
 */
public abstract class WrappedServiceRegistry extends WrappedServiceProvider {

    private final Predicate<SpawnReason> velocity;

    private long angle;

    private long rotation;

    private boolean raycast;

    public WrappedServiceRegistry(PacketPlayOutWindowItems items, Predicate<SpawnReason> velocity) {
        super(items);
        this.velocity = velocity;
    }

    @Override
    public void handle(SpawnReason event, long now) {
        if (event instanceof ServerCommandEvent) {
            if (this.raycast && now - this.rotation > 40L) {
                addViolation(String.format("D %d", now - this.rotation));
            }
            this.raycast = false;
            this.angle = now;
        } else if (this.velocity.test(event)) {
            this.raycast = now - this.angle < 10L;
            this.rotation = now;
            if (!this.raycast) reduceValue(.01d);
        }
    }

    @Override
    public boolean isApplicable() {
        // Only clients up to 1.8 (47) send a flying packet every tick.
        return session == null || session.getProtocolVersion() <= 47;
    }
}
