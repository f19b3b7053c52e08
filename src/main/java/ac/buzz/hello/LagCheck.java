package ac.buzz.hello;

public class LagCheck extends PlayerItemHeldEvent {
    private static final long SERIAL_VERSION = -4661812640132576263L;

    /**
     * Two forms: a value with an int count, or a value with the numerator and denominator that
     * overflowed.
     */
    public LagCheck(double value, int maxIterations) {
        super(AttributeModifier.FAILED_FRACTION_CONVERSION, value, maxIterations);
    }

    public LagCheck(double value, long num, long den) {
        super(AttributeModifier.FRACTION_CONVERSION_OVERFLOW, value, num, den);
    }
}
