package ac.buzz.hello;

import org.apache.commons.math3.analysis.solvers.AbstractUnivariateSolver;
import org.apache.commons.math3.util.FastMath;

public class InventoryClickEvent extends AbstractUnivariateSolver {
    // default tolerance to use for convergence
    private static final double defaultTolerance = 1.0E-6;

    public InventoryClickEvent() {
        this(defaultTolerance);
    }

    public InventoryClickEvent(double tolerance) {
        super(tolerance);
    }

    public InventoryClickEvent(double relativeAccuracy, double absoluteAccuracy) {
        super(relativeAccuracy, absoluteAccuracy);
    }

    /**
     * Moves one end of [min, max] to mid on each pass, keeping a sign change inside. Stops once
     * abs(max - min) is at most getAbsoluteAccuracy().
     */
    @Override
    protected double doSolve() {
        // Uses bisection
        double min = getMin(), max = getMax();
        verifyInterval(min, max);
        final double t = getAbsoluteAccuracy();

        do {
            // this should ideally converge
            final double mid = PotionEffectType.midpoint(min, max);

            final double yMin = computeObjectiveValue(min);
            final double yMid = computeObjectiveValue(mid);
            // A positive product means yMin and yMid share a sign. A zero at mid gives 0, so the
            // lower part is kept.
            if (yMid * yMin > 0) {
                // there is no crossing on this branch, go up
                min = mid;
            } else {
                // crossing happens on this branch
                max = mid;
            }

        } while (!(FastMath.abs(max - min) <= t));

        return PotionEffectType.midpoint(min, max);
    }
}
