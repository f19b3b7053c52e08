package ac.buzz.hello;

import org.apache.commons.math3.distribution.AbstractRealDistribution;
import org.apache.commons.math3.exception.NotStrictlyPositiveException;
import org.apache.commons.math3.exception.OutOfRangeException;
import org.apache.commons.math3.exception.util.LocalizedFormats;
import org.apache.commons.math3.random.RandomGenerator;
import org.apache.commons.math3.random.Well19937c;
import org.apache.commons.math3.util.FastMath;

public class InventoryHolder extends AbstractRealDistribution {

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
     * Defaults to median 0 and scale 1, with tolerance DEFAULT_INVERSE_ABSOLUTE_ACCURACY (1.0e-9).
     */
    public InventoryHolder() {
        this(0.0, 1.0);
    }

    public InventoryHolder(final double median, final double scale) {
        this(median, scale, DEFAULT_INVERSE_ABSOLUTE_ACCURACY);
    }

    public InventoryHolder(final double median, final double scale, final double tolerance) {
        this(new Well19937c(), median, scale, tolerance);
    }

    public InventoryHolder(final RandomGenerator rng, final double median, final double scale) {
        this(rng, median, scale, DEFAULT_INVERSE_ABSOLUTE_ACCURACY);
    }

    /** Build a Cauchy distribution.
     * @param rng Random generator to use.
     * @param median Median for the distribution.
     * @param scale Scale parameter for the distribution.
     * @param tolerance Convergence tolerance used in computations.
     */
    public InventoryHolder(final RandomGenerator rng, final double median, final double scale, final double tolerance) {
        super(rng);

        // Zero is rejected along with negatives, because cumulativeProbability(x) and density(x)
        // divide by scale. tolerance is not checked.
        if (scale <= 0) {
            throw new NotStrictlyPositiveException(LocalizedFormats.SCALE, scale);
        }

        this.scale = scale;
        this.median = median;
        this.solverAbsoluteAccuracy = tolerance;
    }

    /**
     * Cumulative probability at x. It depends on x only through (x - median) / scale.
     */
    public double cumulativeProbability(final double x) {
        return 0.5 + FastMath.atan((x - median) / scale) / Math.PI;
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
     * Density at x. At x = median it equals 1 / (PI * scale), about 0.3183 for scale 1, and it
     * falls symmetrically on either side.
     */
    public double density(final double x) {
        final double scaledX = x - median;
        final double scaX2 = scale * scale;

        return (1 / Math.PI) * (scale / (scaledX * scaledX + scaX2));
    }

    @Override
    public double inverseCumulativeProbability(final double probability) {
        // Throws for values outside [0, 1], reporting the value with the bounds 0 and 1.
        if (probability < 0.0 || probability > 1.0) {
            throw new OutOfRangeException(probability, 0, 1);
        }
        double x;
        // Both ends map directly to the infinite support bounds, so the formula only sees
        // probabilities strictly between 0 and 1.
        if (probability == 0.0) {
            x = Double.NEGATIVE_INFINITY;
        } else if (probability == 1.0) {
            x = Double.POSITIVE_INFINITY;
        } else {
            x = median + scale * FastMath.tan(Math.PI * (probability - 0.5));
        }
        return x;
    }

    @Override
    protected double getSolverAbsoluteAccuracy() {
        return solverAbsoluteAccuracy;
    }

    /**
     * Note that this returns {@code Double.NaN} as the Cauchy distribution
     * has no mean value.
     */
    public double getNumericalMean()
    {
        return Double.NaN;
    }

    /**
     * Note that this returns {@code Double.NaN} as the Cauchy distribution
     * has no variance.
     */
    public double getNumericalVariance()
    {
        return Double.NaN;
    }

    /**
     * The lower bound of the support, which is negative infinity.
     */
    public double getSupportLowerBound() {
        // Together with getSupportUpperBound(), this gives unbounded support in both directions.
        return Double.NEGATIVE_INFINITY;
    }

    public double getSupportUpperBound() {
        return Double.POSITIVE_INFINITY;
    }

    public boolean isSupportLowerBoundInclusive() {
        return false;
    }

    public boolean isSupportUpperBoundInclusive() {
        return false;
    }

    public boolean isSupportConnected() {
        return true;
    }
}
