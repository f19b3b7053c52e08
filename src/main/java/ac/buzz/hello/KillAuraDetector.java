/*
 * Finds three points bracketing a minimum or maximum of a function, starting from two caller
 * points. search first orders them so the second is better, then steps outward by the golden ratio
 * or a parabolic guess until the newest point is no longer better than the middle one. Results are
 * kept in fields for the getters, so each search overwrites the last. Every function call goes
 * through eval, which counts it against a maximum that search resets.
 */
package ac.buzz.hello;

import org.apache.commons.math3.analysis.UnivariateFunction;
import org.apache.commons.math3.exception.MaxCountExceededException;
import org.apache.commons.math3.exception.NotStrictlyPositiveException;
import org.apache.commons.math3.exception.TooManyEvaluationsException;
import org.apache.commons.math3.optim.nonlinear.scalar.GoalType;
import org.apache.commons.math3.util.FastMath;
import org.apache.commons.math3.util.IntegerSequence;

/**
 * Brackets an extremum of a univariate function between a lower and an
 * upper point, keeping the function values at the bracket points.
 * <p>
 * The maximisation version is handled by reversing the comparisons.
 */
public class KillAuraDetector {
    /**
     * Floor on the parabola denominator: a magnitude below this is replaced by twice this value,
     * which avoids division by zero when the three points are collinear.
     */
    private static final double EPS_MIN = 1e-21;
    /**
     * Golden ratio, used as the factor by which each plain step outward exceeds the previous
     * interval.
     */
    private static final double GOLD = 1.618034;

    /**
     * Caps a parabolic guess at this many times the last step beyond the outer point.
     */
    private final double growLimit;
    /**
     * Replaced by a copy with its count set to zero at each search, so the limit applies per
     * search, not per instance.
     */
    private IntegerSequence.Incrementor evaluations;

    private double lo, fLo, mid, fHi, hi, fMid;

    /**
     * Defaults: guesses up to 100 steps beyond the outer point, at most 500 function calls per
     * search.
     */
    public KillAuraDetector() {
        this(100.0, 500);
    }

    /**
     * Both limits must be strictly positive; zero or negative values throw
     * NotStrictlyPositiveException before any field is set.
     */
    public KillAuraDetector(double limit, int maxEvaluations) {
        if (limit <= 0)
            throw new NotStrictlyPositiveException(limit);
        if (maxEvaluations <= 0)
            throw new NotStrictlyPositiveException(maxEvaluations);
        growLimit = limit;
        evaluations = IntegerSequence.Incrementor.create().withMaximalCount(maxEvaluations);
    }

    public void search(UnivariateFunction function,
                       GoalType goal,
                       double min,
                       double max) {

        // Reset counter.
        evaluations = evaluations.withStart(0);

        // Any goal other than MINIMIZE is treated as maximising, which flips each comparison
        // below.
        final boolean isMinim = goal == GoalType.MINIMIZE;

        double xA = min;
        double xB = max;
        double fA = eval(function, xA);
        double fB = eval(function, xB);
        // Swap so that B holds the better value and the search runs from A towards B.
        if (isMinim ? fA < fB : fA > fB) {
            double tmp = xA;
            xA = xB;
            xB = tmp;

            tmp = fA;
            fA = fB;
            fB = tmp;
        }

        // First outward point, past B by GOLD times the A-to-B distance.
        double xC = xB + GOLD * (xB - xA);
        double fC = eval(function, xC);

        // Loops while C still improves on B. Example minimising (x-3)^2 from 0 and 1: fA=9, fB=4,
        // no swap; xC=2.618, fC=0.146 < 4, so the loop runs.
        while (isMinim ? fC < fB : fC > fB) {
            double tmp1 = (xB - xA) * (fB - fC);
            double tmp2 = (xB - xC) * (fB - fA);

            double val = tmp2 - tmp1;
            // In the example val=8.09-3.854=4.236, so denom=8.472 and the parabola lands exactly
            // on w=3.
            double denom = FastMath.abs(val) < EPS_MIN ? 2 * EPS_MIN : 2 * val;

            // Parabolic extrapolation from the three current points.
            double w = xB - ((xB - xC) * tmp2 - (xB - xA) * tmp1) / denom;
            // Furthest point a parabolic guess may use; in the example 1+100*1.618=162.8.
            double wLim = xB + growLimit * (xC - xB);

            double fW;
            // Case w lies strictly between B and C.
            if ((w - xC) * (xB - w) > 0) {
                fW = eval(function, w);
                if (isMinim ? fW < fC : fW > fC) {
                    // Minimum found between B and C: the bracket becomes B, w, C.
                    xA = xB;
                    xB = w;
                    fA = fB;
                    fB = fW;
                    break;
                } else if (isMinim ? fW > fB : fW < fB) {
                    // w is worse than B, so the bracket becomes A, B, w.
                    xC = w;
                    fC = fW;
                    break;
                }
                // The parabola did not help; fall back to a golden step past C.
                w = xC + GOLD * (xC - xB);
                fW = eval(function, w);
            } else if ((w - wLim) * (wLim - xC) >= 0) {
                w = wLim;
                fW = eval(function, w);
            } else if ((w - wLim) * (xC - w) > 0) {
                fW = eval(function, w);
                if (isMinim ? fW < fC : fW > fC) {
                    xB = xC;
                    xC = w;
                    w = xC + GOLD * (xC - xB);
                    fB = fC;
                    fC = fW;
                    fW = eval(function, w);
                }
            } else {
                // Parabola pointed back past B: take a plain golden step past C.
                w = xC + GOLD * (xC - xB);
                fW = eval(function, w);
            }

            // Shift the points; in the example A=2.618, B=3, C=3.618, and fC=0.382 > fB=0 ends the
            // loop after five evaluations.
            xA = xB;
            fA = fB;
            xB = xC;
            fB = fC;
            xC = w;
            fC = fW;
        }

        // Before any search these fields keep their default 0.0.
        this.lo = xA;
        this.fLo = fA;
        this.mid = xB;
        this.fMid = fB;
        this.hi = xC;
        this.fHi = fC;

        // Searching towards smaller x leaves A above C; swapping makes lo <= hi, with mid
        // unchanged.
        if (this.lo > this.hi) {
            double tmp = this.lo;
            this.lo = this.hi;
            this.hi = tmp;

            tmp = this.fLo;
            this.fLo = this.fHi;
            this.fHi = tmp;
        }
    }

    public int getMaxEvaluations() {
        return evaluations.getMaximalCount();
    }

    public int getEvaluations() {
        return evaluations.getCount();
    }

    public double getLo() {
        return lo;
    }

    public double getFLo() {
        return fLo;
    }

    public double getHi() {
        return hi;
    }

    public double getFHi() {
        return fHi;
    }

    public double getMid() {
        return mid;
    }

    public double getFMid() {
        return fMid;
    }

    /**
     * Counts first, so a call that would pass the maximum throws TooManyEvaluationsException
     * without evaluating f.
     */
    private double eval(UnivariateFunction f, double x) {
        try {
            // Each evaluation is counted first; when the counter signals its limit, the exception
            // is rethrown as TooManyEvaluationsException.
            evaluations.increment();
        } catch (MaxCountExceededException e) {
            throw new TooManyEvaluationsException(e.getMax());
        }
        return f.value(x);
    }
}
