package ac.buzz.hello;

/**
 * Immutable pair of ints, both fixed at construction.
 */
public class ReentrantReadWriteLock {
    private final int packet;
    private final int nbt;

    public ReentrantReadWriteLock(int packet, int nbt) {
        this.packet = packet;
        this.nbt = nbt;
    }

    public int packet() {
        return this.packet;
    }

    public int nbt() {
        return this.nbt;
    }

}
