package ac.buzz.hello;

import java.util.function.Predicate;

/**
 * Flags the predicated packet sent more than twice in one tick (no ServerCommandEvent between): a
 * 1.8 client sends at most one sprint and one sneak action a tick (see BAD_PACKETS C), and the
 * places, digs, window clicks and attacks of the other subclasses share that limit.
 */
public abstract class WrappedServiceRegistration extends WrappedServiceProvider {

    private final Predicate<SpawnReason> filter;

    private int count;

    public WrappedServiceRegistration(PacketPlayOutWindowItems session, Predicate<SpawnReason> filter) {
        super(session);
        this.filter = filter;
    }

    @Override
    public void handle(SpawnReason event, long now) {
        if (event instanceof ServerCommandEvent) {
            // A flying packet starts a new tick count.
            this.count = 0;
        } else if (this.filter.test(event) && ++this.count > 2) {
            addViolation(String.format("C %d", this.count));
        }
    }

    @Override
    public boolean isApplicable() {
        // A tick is only delimited by a flying packet for clients up to 1.8 (47).
        return session == null || session.getProtocolVersion() <= 47;
    }
}
