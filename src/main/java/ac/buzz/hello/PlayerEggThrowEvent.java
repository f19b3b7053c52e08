package ac.buzz.hello;

public class PlayerEggThrowEvent extends PlayerExpChangeEvent {
    private static final long serialVersionUID = -8415396756375798143L;

    private final int dimension;

    public PlayerEggThrowEvent(
            final BlockData blockData, final int vector, final int position) {
        super(blockData, vector, position);
        // Stores position, not the vector argument, so packet() returns the position.
        this.dimension = position;
    }

    public PlayerEggThrowEvent(final int vector, final int position) {
        // Without blockData, the DIMENSIONS_MISMATCH_SIMPLE message is used.
        this(AttributeModifier.DIMENSIONS_MISMATCH_SIMPLE,
                vector, position);
    }

    public int getDimension() {
        return dimension;
    }
}
