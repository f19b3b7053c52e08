package ac.buzz.hello;

public class LagCheck extends PlayerItemHeldEvent {
    private static final long SERIAL_VERSION = -4661812640132576263L;

    /**
     * Two forms: a value with an int count, or a value with the numerator and denominator that
     * overflowed.
     */
    public LagCheck(double a, int n) {
        super(AttributeModifier.FAILED_FRACTION_CONVERSION, a, n);
    }

    public LagCheck(double a, long num, long den) {
        super(AttributeModifier.FRACTION_CONVERSION_OVERFLOW, a, num, den);
    }
}
