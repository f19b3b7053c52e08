package ac.buzz.hello;

// Unidentified; no users. Its shape fits org.apache.commons.math3.ml.neuralnet.twod.util.LocationFinder.Location
// (getRow, getColumn).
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
