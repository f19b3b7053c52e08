/*
 * Static root-finding helpers over commons-math3: solve runs a BrentSolver on an interval, bracket
 * widens an interval around a start point until the function changes sign, forceSide moves a found
 * root to a required side of the sign change, and the verify and is methods check intervals and
 * sign changes. Failures throw commons-math exceptions. The class cannot be instantiated, and
 * verifyBracketing and bracket build on verifyInterval, verifySequence and isBracketing.
 */
package ac.buzz.hello;

import org.apache.commons.math3.analysis.UnivariateFunction;
import org.apache.commons.math3.analysis.solvers.BrentSolver;
import org.apache.commons.math3.exception.NoBracketingException;
import org.apache.commons.math3.exception.NotStrictlyPositiveException;
import org.apache.commons.math3.exception.NullArgumentException;
import org.apache.commons.math3.exception.NumberIsTooLargeException;
import org.apache.commons.math3.exception.util.LocalizedFormats;
import org.apache.commons.math3.util.FastMath;

public class PotionEffectType {
    private PotionEffectType() {
    }

    public static double solve(UnivariateFunction function, double min, double max, double accuracy) {

        if (function == null) {
            throw new NullArgumentException(LocalizedFormats.FUNCTION);
        }

        BrentSolver solver = new BrentSolver(accuracy);
        // Integer.MAX_VALUE as the evaluation limit leaves convergence to the given accuracy, or a
        // solver exception such as missing bracketing, to end the search.
        return solver.solve(Integer.MAX_VALUE, function, min, max);
    }

    public static double forceSide(int maxEval, UnivariateFunction function, InventoryCloseEvent solver,
                               double baseRoot, double min, double max, PlayerCommandPreprocessEvent allowedSolution) {

        // ANY_SIDE accepts the root as given, with no function evaluations.
        if (allowedSolution == PlayerCommandPreprocessEvent.ANY_SIDE) return baseRoot;

        // Example: absolute accuracy 1e-6, relative 1e-14 and baseRoot 10 give step = max(1e-6,
        // 1e-13) = 1e-6, so the first interval is 10 ± 1e-6, clamped to [min, max].
        double step = FastMath.max(solver.getAbsoluteAccuracy(), FastMath.abs(baseRoot * solver.getRelativeAccuracy()));
        double xLo = FastMath.max(min, baseRoot - step);
        double fLo = function.value(xLo);
        double xHi = FastMath.min(max, baseRoot + step);
        double fHi = function.value(xHi);
        // Two evaluations are already spent on fLo and fHi.
        int remainingEval = maxEval - 2;
        while (remainingEval > 0) {
            // A zero at either end counts as a sign change; the solver then gets only the
            // evaluations left, with baseRoot as its start.
            if ((fLo >= 0.0 && fHi <= 0.0) || (fLo <= 0.0 && fHi >= 0.0)) {
                return solver.solve(remainingEval, function, xLo, xHi, baseRoot, allowedSolution);
            }

            // widen the side(s) whose value is further from a sign change
            boolean changeLo = false;
            boolean changeHi = false;
            // Example: fLo = 2 and fHi = 5 are both positive and rising, so the lower end moves;
            // fLo = -5 and fHi = -2 are both negative and rising, so the upper end moves; equal
            // values move both ends.
            if (fLo < fHi) {
                if (fLo >= 0.0) {
                    changeLo = true;
                } else {
                    changeHi = true;
                }
            } else if (fLo > fHi) {
                if (fLo <= 0.0) {
                    changeLo = true;
                } else {
                    changeHi = true;
                }
            } else {
                changeLo = true;
                changeHi = true;
            }

            if (changeLo) {
                // Once clamped at min, this end stops moving, but each pass still evaluates and
                // counts, so the budget ends the loop.
                xLo = FastMath.max(min, xLo - step);
                fLo = function.value(xLo);
                remainingEval--;
            }
            if (changeHi) {
                xHi = FastMath.min(max, xHi + step);
                fHi = function.value(xHi);
                remainingEval--;
            }
        }

        // maxEval - remainingEval reports the evaluations used, which can be one more than maxEval
        // when both ends move on the last pass.
        throw new NoBracketingException(LocalizedFormats.FAILED_BRACKETING, xLo, xHi, fLo, fHi,
                maxEval - remainingEval, maxEval, baseRoot, min, max);
    }

    public static double solve(UnivariateFunction function, double min, double max) {

        if (function == null) {
            throw new NullArgumentException(LocalizedFormats.FUNCTION);
        }

        return new BrentSolver().solve(Integer.MAX_VALUE, function, min, max);
    }

    public static boolean isSequence(double start, double value, double end) {

        // Strict on both sides: isSequence(0, 0, 1) is false.
        return start < value && value < end;
    }

    public static double[] bracket(UnivariateFunction function, double initial, double lowerBound, double upperBound) {
        // Defaults q = 1 and r = 1 make delta grow 1, 2, 3, ... with no practical iteration limit.
        return bracket(function, initial, lowerBound, upperBound, 1.0, 1.0, Integer.MAX_VALUE);
    }

    public static double[] bracket(UnivariateFunction function, double initial, double lowerBound, double upperBound, int maximumIterations) {
        return bracket(function, initial, lowerBound, upperBound, 1.0, 1.0, maximumIterations);
    }

    public static void verifyBracketing(UnivariateFunction function, double lo, double hi) {

        if (function == null) {
            throw new NullArgumentException(LocalizedFormats.FUNCTION);
        }

        verifyInterval(lo, hi);

        if (!isBracketing(function, lo, hi)) {
            throw new NoBracketingException(lo, hi, function.value(lo), function.value(hi));
        }
    }

    /**
     * Requires lower < initial < upper strictly; equal neighbours throw NumberIsTooLargeException.
     */
    public static void verifySequence(double lower, double initial, double upper) {
        verifyInterval(lower, initial);
        verifyInterval(initial, upper);
    }

    public static double[] bracket(UnivariateFunction function, double initial, double lowerBound, double upperBound,
                                  double q, double r, int maximumIterations) {

        if (function == null) {
            throw new NullArgumentException(LocalizedFormats.FUNCTION);
        }
        if (q <= 0) {
            throw new NotStrictlyPositiveException(q);
        }

        if (maximumIterations <= 0) {
            throw new NotStrictlyPositiveException(LocalizedFormats.INVALID_MAX_ITERATIONS, maximumIterations);
        }

        verifySequence(lowerBound, initial, upperBound);

        double a = initial;
        double b = initial;
        // The NaN starting values are never used: the first pass takes the i == 0 branch, which
        // ignores the previous values.
        double fa = Double.NaN;
        double fb = Double.NaN;
        double delta = 0;

        int i = 0;
        while ((i < maximumIterations) && (a > lowerBound || b < upperBound)) {
            double previousA = a;
            double previousFa = fa;
            double previousB = b;
            double previousFb = fb;

            // Delta follows delta = r * delta + q, so with q = 1 and r = 2 it goes 1, 3, 7, 15;
            // each end is then clamped to its bound.
            delta = r * delta + q;
            a = FastMath.max(initial - delta, lowerBound);
            b = FastMath.min(initial + delta, upperBound);
            fa = function.value(a);
            fb = function.value(b);

            if (i == 0) {
                if (fa * fb <= 0) return new double[] {a, b};
            } else {
                // Later passes test each end against its previous position and return only the
                // newly added strip holding the sign change, which is narrower than [a, b].
                if (fa * previousFa <= 0) return new double[]{a, previousA};
                if (fb * previousFb <= 0) return new double[]{previousB, b};
            }
            ++i;
        }

        throw new NoBracketingException(a, b, fa, fb);
    }

    public static boolean isBracketing(UnivariateFunction function, double min, double max) {

        if (function == null) {
            throw new NullArgumentException(LocalizedFormats.FUNCTION);
        }

        double a = function.value(min);
        double b = function.value(max);

        return ((a >= 0 && b <= 0) || (a <= 0 && b >= 0));
    }

    public static void verifyInterval(double min, double max) {
        if (min >= max) {
            throw new NumberIsTooLargeException(LocalizedFormats.ENDPOINTS_NOT_AN_INTERVAL, min, max, false);
        }
    }

    public static double midpoint(double min, double max) {
        return (min + max) * 0.5;
    }
}
