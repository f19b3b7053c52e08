package ac.buzz.hello;

import java.util.function.Predicate;

/**
 * Base of the checks that look for two kinds of packet in the same tick (the packets up to a
 * ServerCommandEvent): velocity picks the first kind, angle the second.
 */
public abstract class PacketPairCheck extends WrappedServiceProvider {

    protected final Predicate<SpawnReason> velocity;

    protected final Predicate<SpawnReason> angle;

    public PacketPairCheck(PacketPlayOutWindowItems items, Predicate<SpawnReason> velocity, Predicate<SpawnReason> angle) {
        super(items);
        this.velocity = velocity;
        this.angle = angle;
    }
}
