package ac.buzz.hello;

import java.util.function.Predicate;

/**
 * Base of the checks that look for two kinds of packet in the same tick (the packets up to a
 * ServerCommandEvent): first picks the first kind, second the second.
 */
public abstract class PacketPairCheck extends WrappedServiceProvider {

    /**
     * Both predicates are fixed at construction; subclasses apply them to the wrapped packets.
     */
    protected final Predicate<SpawnReason> first;

    protected final Predicate<SpawnReason> second;

    public PacketPairCheck(PacketPlayOutWindowItems session, Predicate<SpawnReason> first, Predicate<SpawnReason> second) {
        super(session);
        this.first = first;
        this.second = second;
    }
}
