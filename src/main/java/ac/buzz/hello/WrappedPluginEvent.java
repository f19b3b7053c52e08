package ac.buzz.hello;

import java.util.function.Predicate;

/**
 * Flags the first predicated packet when the second was sent before it in the same tick (no
 * ServerCommandEvent between): a slot change after a place, an attack after a place or a release,
 * an inventory opened after a window click. A 1.8 client syncs its slot before placing, handles
 * attacks before uses and none on the tick it releases an item, and opens no inventory while a
 * window takes its input.
 */
public abstract class WrappedPluginEvent extends PacketPairCheck {

    private boolean secondSeen;

    public WrappedPluginEvent(PacketPlayOutWindowItems session, Predicate<SpawnReason> first, Predicate<SpawnReason> second) {
        super(session, first, second);
    }

    @Override
    public void handle(SpawnReason event, long now) {
        // A flying packet ends the tick and clears the mark.
        if (event instanceof ServerCommandEvent) {
            this.secondSeen = false;
            return;
        }

        // first is tested before second is recorded, so a packet matching both predicates cannot
        // flag itself.
        if (this.first.test(event)) {
            if (this.secondSeen) addViolation();
            else reduceValue(.01d);
        }

        if (this.second.test(event)) this.secondSeen = true;
    }

    @Override
    public boolean isApplicable() {
        // A tick is only delimited by a flying packet for clients up to 1.8 (47).
        return session == null || session.getProtocolVersion() <= 47;
    }
}
