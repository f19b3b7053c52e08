package ac.buzz.hello;

import java.util.function.Predicate;

/**
 * Flags a tick (the packets up to a ServerCommandEvent) that holds the first predicated packet but
 * not the second: a client swings with every attack in the same tick, before it up to 1.8 and
 * after it from 1.9, so both orders pass.
 */
public abstract class WrappedSimpleCommandMap extends PacketPairCheck {

    /**
     * Whether a packet matching the first predicate came since the last ServerCommandEvent.
     */
    private boolean firstSeen;

    private boolean secondSeen;

    public WrappedSimpleCommandMap(PacketPlayOutWindowItems session, Predicate<SpawnReason> first, Predicate<SpawnReason> second) {
        super(session, first, second);
    }

    @Override
    public void handle(SpawnReason event, long now) {
        // The ServerCommandEvent closes the tick. A tick with both packets lowers the value by
        // 0.01, and a tick without the first packet does nothing. Both flags clear for the next
        // tick either way.
        if (event instanceof ServerCommandEvent) {
            if (this.firstSeen) {
                if (!this.secondSeen) addViolation();
                else reduceValue(.01d);
            }
            this.firstSeen = false;
            this.secondSeen = false;
        } else {
            // Both predicates are tested on every packet, so a packet matching both sets both
            // flags and its tick passes.
            if (this.first.test(event)) this.firstSeen = true;
            if (this.second.test(event)) this.secondSeen = true;
        }
    }
}
