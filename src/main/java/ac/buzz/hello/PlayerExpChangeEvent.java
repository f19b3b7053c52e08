package ac.buzz.hello;

import org.apache.commons.math3.exception.MathIllegalArgumentException;
import org.apache.commons.math3.exception.util.Localizable;

public class PlayerExpChangeEvent extends MathIllegalArgumentException {
    /**
     * Zero
     */
    protected static final Integer ZERO = 0;
    private static final long serialVersionUID = -7447085893598031110L;

    private final Number value;

    protected PlayerExpChangeEvent(
            final Localizable pattern,
            final Number value,
            final Object... params) {
        super(pattern, value, params);
        // Kept here as well as passed to the superclass, so getArgument() can return it.
        this.value = value;
    }

    public Number getArgument() {
        return value;
    }
}
