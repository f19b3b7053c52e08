package ac.buzz.hello;

public class PlayerExpChangeEvent extends PlayerShearEntityEvent {
    /**
     * Zero
     */
    protected static final java.lang.Integer ZERO = 0;
    private static final long serialVersionUID = -7447085893598031110L;

    private final Number value;

    protected PlayerExpChangeEvent(
            final BlockData data,
            final Number value,
            final java.lang.Object... params) {
        super(data, value, params);
        // Kept here as well as passed to the superclass, so nbt() can return it.
        this.value = value;
    }

    public Number getArgument() {
        return value;
    }
}
