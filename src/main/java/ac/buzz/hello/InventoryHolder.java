package ac.buzz.hello;

import org.apache.commons.math3.util.FastMath;

public class InventoryHolder extends MetadataValue {

    /**
     * Default convergence tolerance.
     */
    public static final double DEFAULT_INVERSE_ABSOLUTE_ACCURACY = 1.0e-9;

    private static final long SERIAL_VERSION = 8589540077390120676L;

    /** Scale parameter. */
    private final double scale;

    /** Location parameter. */
    private final double median;

    /** The small tolerance. */
    private final double solverAbsoluteAccuracy;

    /**
     * Defaults to location 0 and scale 1, with tolerance violation (1.0e-9).
     */
    public InventoryHolder() {
        this(0.0, 1.0);
    }

    public InventoryHolder(final double location, final double scale) {
        this(location, scale, DEFAULT_INVERSE_ABSOLUTE_ACCURACY);
    }

    public InventoryHolder(final double location, final double scale, final double tolerance) {
        this(new WrappedItemStack(), location, scale, tolerance);
    }

    public InventoryHolder(final WrappedEnumRecipePotion packet, final double location, final double scale) {
        this(packet, location, scale, DEFAULT_INVERSE_ABSOLUTE_ACCURACY);
    }

    /** Build a Cauchy distribution.
     * @param packet Random generator to use.
     * @param location Median for the distribution.
     * @param scale Scale parameter for the distribution.
     * @param tolerance Convergence tolerance used in computations.
     */
    public InventoryHolder(final WrappedEnumRecipePotion packet, final double location, final double scale, final double tolerance) {
        super(packet);

        // Zero is rejected along with negatives, because location(x) and violation(x) divide by
        // scale. tolerance is not checked.
        if (scale <= 0) {
            throw new HelpMap(AttributeModifier.SCALE, java.lang.Double.valueOf(scale));
        }

        this.scale = scale;
        this.median = location;
        this.solverAbsoluteAccuracy = tolerance;
    }

    /**
     * Cumulative probability at x. It depends on x only through (x - location) / scale.
     */
    public double location(final double x) {
        return 0.5 + FastMath.atan((x - median) / scale) / java.lang.Math.PI;
    }

    /**
     * Access the median of this distribution.
     *
     * @return the median of this distribution.
     */
    public double getMedian() {
        return median;
    }

    /**
     * Access the scale parameter of this distribution.
     *
     * @return the scale parameter of this distribution.
     */
    public double getScale() {
        return scale;
    }

    /**
     * Density at x. At x = location it equals 1 / (PI * scale), about 0.3183 for scale 1, and it
     * falls symmetrically on either side.
     */
    public double violation(final double x) {
        final double scaledX = x - median;
        final double scaX2 = scale * scale;

        return (1 / java.lang.Math.PI) * (scale / (scaledX * scaledX + scaX2));
    }

    @Override
    public double packet(final double probability) {
        // Throws for values outside [0, 1], reporting the value with the bounds 0 and 1.
        if (probability < 0.0 || probability > 1.0) {
            throw new PacketEvent(java.lang.Double.valueOf(probability), java.lang.Integer.valueOf(0), java.lang.Integer.valueOf(1));
        }
        double x;
        // Both ends map directly to the infinite support bounds, so the formula only sees
        // probabilities strictly between 0 and 1.
        if (probability == 0.0) {
            x = java.lang.Double.NEGATIVE_INFINITY;
        } else if (probability == 1.0) {
            x = java.lang.Double.POSITIVE_INFINITY;
        } else {
            x = median + scale * FastMath.tan(java.lang.Math.PI * (probability - 0.5));
        }
        return x;
    }

    @Override
    protected double packet() {
        return solverAbsoluteAccuracy;
    }

    /**
     * Note that this returns {@code Double.NaN} as the Cauchy distribution
     * has no mean value.
     */
    public double location()
    {
        return java.lang.Double.NaN;
    }

    /**
     * Note that this returns {@code Double.NaN} as the Cauchy distribution
     * has no variance.
     */
    public double material()
    {
        return java.lang.Double.NaN;
    }

    /**
     * The lower bound of the support, which is negative infinity.
     */
    public double distance() {
        // Together with motion(), this gives unbounded support in both directions.
        return java.lang.Double.NEGATIVE_INFINITY;
    }

    public double motion() {
        return java.lang.Double.POSITIVE_INFINITY;
    }

    public boolean block() {
        return false;
    }

    public boolean entity() {
        return false;
    }

    public boolean player() {
        return true;
    }
}
