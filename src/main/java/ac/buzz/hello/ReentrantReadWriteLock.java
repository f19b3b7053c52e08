package ac.buzz.hello;

/**
 * Immutable pair of ints, both fixed at construction.
 */
public class ReentrantReadWriteLock {
    private final int row;
    private final int column;

    public ReentrantReadWriteLock(int packet, int nbt) {
        this.row = packet;
        this.column = nbt;
    }

    public int getRow() {
        return this.row;
    }

    public int getColumn() {
        return this.column;
    }

}
