package ac.buzz.hello;

import java.util.function.Predicate;

/**
 * Base of the checks that look for two kinds of packet in the same tick (the packets up to a
 * ServerCommandEvent): velocity picks the first kind, angle the second.
 */
public abstract class PacketPairCheck extends WrappedServiceProvider {

    protected final Predicate<SpawnReason> first;

    protected final Predicate<SpawnReason> second;

    public PacketPairCheck(PacketPlayOutWindowItems items, Predicate<SpawnReason> velocity, Predicate<SpawnReason> angle) {
        super(items);
        this.first = velocity;
        this.second = angle;
    }
}
