/*
 * Computes Bessel functions of the first kind, J at a real order of x, using the Commons Math
 * BesselJ result type. value splits the order into an integer part n and a fraction alpha. It asks
 * rjBesl for the n+1 values J at alpha, alpha+1, …, alpha+n and returns the last one. rjBesl picks
 * one of three methods by x and nb: a power series for tiny x, normalized backward recurrence, or
 * an asymptotic expansion for large x followed by forward recurrence. Its count of accurate
 * entries tells value whether to return, accept a negligible partial result, or throw.
 */
package ac.buzz.hello;

import org.apache.commons.math3.analysis.UnivariateFunction;
import org.apache.commons.math3.exception.ConvergenceException;
import org.apache.commons.math3.exception.MathIllegalArgumentException;
import org.apache.commons.math3.exception.util.LocalizedFormats;
import org.apache.commons.math3.special.BesselJ;
import org.apache.commons.math3.special.Gamma;
import org.apache.commons.math3.util.FastMath;
import org.apache.commons.math3.util.MathArrays;

public class WrappedProjectile implements UnivariateFunction {

    /**
     * 2/π. Its reciprocal, π/2, is used in the asymptotic phase shift.
     */
    private static final double TWO_OVER_PI = 0.6366197723675814;
    /**
     * PI_HIGH + PI_LOW add up to TWO_PI. PI_HIGH is short enough that dnu * PI_HIGH is exact for
     * the dnu values reached with x up to 10000.
     */
    private static final double PI_HIGH = 6.28125;
    private static final double PI_LOW = 0.001935307179586477;
    private static final double TWO_PI = 6.283185307179586;

    /**
     * Divisor used when rescaling the backward recurrence in the overflow branch.
     */
    private static final double HUGE = 1E308;
    /**
     * Factor in the accuracy threshold test for the backward recurrence.
     */
    private static final double SCALE = 1E16;
    /**
     * Arguments below this use the two-term power series.
     */
    private static final double SMALL_X = 0.0001;
    /**
     * Underflow guard. Series terms and final entries at or below a multiple of it are set to
     * zero.
     */
    private static final double MIN_NORMAL = 8.9e-308;
    private static final double ZERO = 0.0;
    /**
     * Upper bound on x accepted by rjBesl.
     */
    private static final double LARGE_X = 10000.0;
    /**
     * k! for k = 0..24. The asymptotic branch reads it at indices up to 2*terms+1, which is at
     * most 23 when terms is 11.
     */
    private static final double[] FACTORIALS = {1.0, 1.0, 2.0, 6.0, 24.0, 120.0, 720.0, 5040.0, 40320.0, 362880.0,
            3.6288E06, 3.99168E07, 4.790016E08, 6.2270208E09, 8.71782912E10, 1.307674368E12, 2.0922789888E13,
            3.55687428096E14, 6.402373705728E15, 1.21645100408832E17, 2.43290200817664E18, 5.109094217170944E19,
            1.1240007277776077E21, 2.585201673888498E22, 6.204484017332394E23};
    /**
     * Order used by value(x).
     */
    private final double order;

    public WrappedProjectile(double order) {
        this.order = order;
    }

    public double value(final double x) {
        return value(order, x);
    }

    /**
     * Example: order 2.5 gives n=2, alpha=0.5 and nb=3, and y[2] = J at 2.5. A negative order
     * fails here: order -0.5 gives alpha -0.5, which rjBesl rejects with a negative count, so this
     * method throws.
     */
    public static double value(final double order, final double x) {

        final int n = (int) order;
        final double alpha = order - n;
        final int nb = n + 1;
        final BesselJ.BesselJResult sequence = rjBesl(x, alpha, nb);

        // getnVals() counts the leading entries computed to full accuracy. A negative getnVals()
        // marks arguments rejected by the range check.
        if (sequence.getnVals() >= nb) {
            return sequence.getVals()[n];
        } else {
            if (sequence.getnVals() < 0) {
                throw new MathIllegalArgumentException(LocalizedFormats.BESSEL_FUNCTION_BAD_ARGUMENT, order, x);
            } else {
                // A partial result is still accepted when the last accurate entry is below 1e-100
                // in FastMath.abs. Otherwise the call fails as non-convergent.
                if (FastMath.abs(sequence.getVals()[sequence.getnVals() - 1]) < 1e-100) {
                    return sequence.getVals()[n];
                } else {
                    throw new ConvergenceException(LocalizedFormats.BESSEL_FUNCTION_FAILED_CONVERGENCE, order, x);
                }
            }
        }
    }

    /**
     * Fills y[i] with J at alpha+i of x for i = 0..nb-1. ncalc is nb when every entry is accurate.
     * It is lower when later entries underflowed, and negative when the arguments fail the range
     * check (nb > 0, 0 ≤ x ≤ 10000, 0 ≤ alpha < 1).
     */
    public static BesselJ.BesselJResult rjBesl(final double x, final double alpha, final int nb) {
        final double[] y = new double[nb];
        int count = 0;
        double a = 0.0;
        double b = 0.0;

        // Integer part of x. It decides between the backward and asymptotic methods and where the
        // recurrence starts.
        int ize = (int) x;
        int ncalc;
        if (nb > 0 && x >= 0.0 && x <= LARGE_X && alpha >= 0.0 && alpha < 1.0) {
            ncalc = nb;
            for (int i = 0; i < nb; i++) {
                y[i] = ZERO;
            }
            if (x < SMALL_X) {
                // series expansion for small x
                double zero_term = 1.0;
                double alpha_p1 = 1.0 + alpha;
                double x_over_2 = 0.0;

                // For x at or below MIN_NORMAL, x/2 stays 0, so the leading term is 0 for alpha >
                // 0 and 1 for alpha = 0 (J0(0) = 1).
                if (x > MIN_NORMAL) {
                    x_over_2 = 0.5 * x;
                }

                if (alpha != 0.0) {
                    // alpha·Γ(alpha) = Γ(alpha+1), so this is the leading series term (x/2)^alpha
                    // / Γ(alpha+1).
                    zero_term = FastMath.pow(x_over_2, alpha) / (alpha * Gamma.gamma(alpha));
                }

                double x_sq_over_4 = 0.0;

                // When x is too small to change 1.0, the -(x/2)² correction is negligible and is
                // left at 0.
                if (x + 1.0 > 1.0) {
                    x_sq_over_4 = -x_over_2 * x_over_2;
                }

                // Two series terms: t·(1 − (x/2)²/(alpha+1)).
                y[0] = zero_term + zero_term * x_sq_over_4 / alpha_p1;

                // the first term underflowed
                if ((x != 0.0) && (y[0] == 0.0)) {
                    ncalc = 0;
                }

                if (nb != 1) {
                    // Use forward recurrance for later terms
                    if (x <= 0.0) {
                        for (int i = 1; i < nb; i++) {
                            y[i] = 0.0;
                        }
                    } else {
                        double beta_m1 = x_over_2;
                        // Terms at or below factor·(alpha+i+1) are treated as underflow and set to
                        // 0.
                        double factor = (x_sq_over_4 != 0.0) ? MIN_NORMAL / x_sq_over_4 : 1.78e-307 / x;
                        for (int i = 1; i < nb; i++) {
                            // Each term is the previous one times (x/2)/(alpha+i). Example with
                            // alpha=0 and x=1e-5: y[0]≈1, then the next term is 1·5e-6, so
                            // y[1]≈5e-6.
                            final double beta_i = zero_term / alpha_p1;
                            alpha_p1 += 1.0;
                            zero_term = beta_i * beta_m1;
                            if (zero_term <= factor * alpha_p1) {
                                zero_term = 0.0;
                            }
                            y[i] = zero_term + zero_term * x_sq_over_4 / alpha_p1;
                            // ncalc drops to the first index whose value became zero.
                            if ((y[i] == 0.0) && (ncalc > i)) {
                                ncalc = i;
                            }
                        }
                    }
                }

            } else if (!(x > 25.0) || nb > ize + 1) {
                // backward recurrence, normalized by a weighted sum of the terms
                int magx = nb - ize;
                int n = ize + 1;
                int unusedStart = 0;
                int unusedEnd = 0;

                // p follows the recurrence p_{k+1} = (2(k+alpha)/x)·p_k − p_{k-1}, seeded with
                // plast=1 and p=en/x. It grows once the order passes x.
                double en = 2.0 * (n + alpha);
                double plast = 1.0;
                double p = en / x;

                // p must reach test before the backward pass can start from that order with enough
                // accuracy.
                double test = 2E16;
                boolean rescaled = false;

                // When nb exceeds ize by 3 or more, the forward run first goes up to order nb-1,
                // and test is then raised from the sizes reached there.
                if (magx >= 3) {
                    double big = 1E292;
                    int nstart = ize + 2;
                    int nend = nb - 1;
                    en = 2.0 * (nstart - 1 + alpha);
                    for (int k = nstart; k <= nend; k++) {
                        n = k;
                        en += 2.0;
                        double pold = plast;
                        plast = p;
                        p = en * plast / x - pold;
                        // Above 1e292 the next steps could overflow, so p and plast are divided by
                        // HUGE and the run continues scaled.
                        if (p > big) {
                            // rescale to avoid overflow
                            double scale = HUGE;
                            double pScaled = p / scale;
                            plast /= scale;
                            double psave = pScaled;
                            double psavel = plast;
                            int restart = n + 1;
                            double prev;
                            do {
                                n++;
                                en += 2.0;
                                prev = plast;
                                plast = pScaled;
                                pScaled = en * plast / x - prev;
                            } while (pScaled <= 1.0);
                            double ratio = en / x;
                            test = prev * plast * (0.5 - 0.5 / (ratio * ratio)) / SCALE;
                            p = plast * scale;
                            n--;
                            en -= 2.0;
                            nend = FastMath.min(nb, n);
                            for (int l = restart; l <= nend; l++) {
                                double old = psavel;
                                psavel = psave;
                                psave = en * psavel / x - old;
                                if (psave * psavel > test) {
                                    int last = l - 1;
                                    int found = 1;
                                    break;
                                }
                            }
                            // After rescaling, accuracy is only claimed up to nend entries.
                            ncalc = nend;
                            rescaled = true;
                            break;
                        }
                    }

                    if (!rescaled) {
                        n = nend;
                        en = 2.0 * (n + alpha);
                        // The accuracy target grows with the sizes of plast and p at order nb-1.
                        test = FastMath.max(test, FastMath.sqrt(plast * SCALE) * FastMath.sqrt(2.0 * p));
                    }
                }

                if (!rescaled) {
                    // Runs forward until p reaches test. The n reached is where the backward pass
                    // starts.
                    do {
                        n++;
                        en += 2.0;
                        double pold = plast;
                        plast = p;
                        p = en * plast / x - pold;
                    } while (p < test);
                }

                // The backward pass starts one order higher with plast=0 and p=1/p. The scale is
                // arbitrary because the sum normalizes it away.
                n++;
                en += 2.0;
                plast = 0.0;
                p = 1.0 / p;
                // For non-negative n this is 2·(n mod 2). Example: n=7 gives 14−12=2, and n=8
                // gives 0. Weighted terms are added only on the steps where m is non-zero.
                int m = 2 * n - 4 * (n / 2);
                double sum = 0.0;
                // Integer division before the conversion. Example: n=7 gives em=3.0.
                double em = n / 2;
                double alpem = em - 1.0 + alpha;
                double alp2em = 2.0 * em + alpha;
                if (m != 0) {
                    sum = p * alpem * alp2em / em;
                }
                // Number of backward steps before order nb is reached.
                int nend = n - nb;
                boolean done = false;
                boolean reachedFirst = false;

                for (int l = 1; l <= nend; l++) {
                    n--;
                    en -= 2.0;
                    double pold = plast;
                    plast = p;
                    p = en * plast / x - pold;
                    // Makes m alternate between 0 and 2, so every other order adds to the
                    // normalizing sum.
                    m = 2 - m;
                    if (m != 0) {
                        em -= 1.0;
                        alp2em = 2.0 * em + alpha;
                        if (n == 1) {
                            break;
                        }
                        alpem = em - 1.0 + alpha;
                        // alpem is 0 only for em=1 with alpha=0. Replacing it with 1 keeps the sum
                        // from being wiped out.
                        if (alpem == 0.0) {
                            alpem = 1.0;
                        }
                        sum = (sum + p * alp2em) * alpem / em;
                    }
                }

                // First unnormalized value that falls inside the output array.
                y[n - 1] = p;

                if (nend >= 0) {
                    // With a single output, y[0] gets weight alpha, or 1 when alpha is too small
                    // to change 1.0.
                    if (nb <= 1) {
                        double weight = alpha;
                        if (alpha + 1.0 == 1.0) {
                            weight = 1.0;
                        }
                        sum += y[0] * weight;
                        done = true;
                    } else {
                        n--;
                        en -= 2.0;
                        y[n - 1] = en * p / x - plast;
                        if (n == 1) {
                            reachedFirst = true;
                        } else {
                            m = 2 - m;
                            if (m != 0) {
                                em -= 1.0;
                                alp2em = 2.0 * em + alpha;
                                alpem = em - 1.0 + alpha;
                                if (alpem == 0.0) {
                                    alpem = 1.0;
                                }
                                sum = (sum + y[n - 1] * alp2em) * alpem / em;
                            }
                        }
                    }
                }

                // Continues the recurrence downward, filling y[n-1] from y[n] and y[n+1] until
                // y[1] is set.
                if (!done && !reachedFirst) {
                    int remaining = n - 2;
                    if (remaining != 0) {
                        for (int l = 1; l <= remaining; l++) {
                            n--;
                            en -= 2.0;
                            y[n - 1] = en * y[n] / x - y[n + 1];
                            m = 2 - m;
                            if (m != 0) {
                                em -= 1.0;
                                alp2em = 2.0 * em + alpha;
                                alpem = em - 1.0 + alpha;
                                if (alpem == 0.0) {
                                    alpem = 1.0;
                                }
                                sum = (sum + y[n - 1] * alp2em) * alpem / em;
                            }
                        }
                    }
                }

                if (!done) {
                    if (!reachedFirst) {
                        // Recurrence at order alpha+1 gives y[0] from y[1] and y[2].
                        y[0] = 2.0 * (alpha + 1.0) * y[1] / x - y[2];
                    }
                    double weight = 2.0 * (em - 1.0) + alpha;
                    if (weight == 0.0) {
                        weight = 1.0;
                    }
                    sum += y[0] * weight;
                }

                if (FastMath.abs(alpha) > 1e-16) {
                    // Multiplies the sum by Γ(alpha)·(x/2)^(−alpha), so that dividing by it yields
                    // J values at fractional orders. This is skipped when alpha is essentially 0.
                    sum *= Gamma.gamma(alpha) * FastMath.pow(x * 0.5, -alpha);
                }

                // Entries smaller than MIN_NORMAL times the sum (when the sum is above 1) are
                // zeroed before the division.
                double tiny = MIN_NORMAL;
                if (sum > 1.0) {
                    tiny *= sum;
                }

                for (int i = 0; i < nb; i++) {
                    if (FastMath.abs(y[i]) < tiny) {
                        y[i] = 0.0;
                    }
                    y[i] /= sum;
                }

            } else { // use asymptotic formulae for large x.

                // Amplitude sqrt(2/(πx)) of the asymptotic form.
                final double Y1 = FastMath.sqrt(TWO_OVER_PI / x);
                final double by8 = 0.125 / x;
                final double by82 = by8 * by8;

                int unusedIndex = 0;
                int terms;
                // Fewer expansion terms are needed as x grows: 4 for x ≥ 130, 8 for 35 ≤ x < 130,
                // and 11 for 25 < x < 35.
                if (x >= 130.0) {
                    terms = 4;
                } else if (x >= 35.0) {
                    terms = 8;
                } else {
                    terms = 11;
                }

                double po = 4.0 * terms;

                // TWO_PI is split into PI_HIGH + PI_LOW for an accurate reduction of x
                double dnu = (int) (x / TWO_PI + 0.5);
                // Phase x − 2π·dnu − (alpha+0.5)·π/2. Example with x=100 and alpha=0: dnu=16, so
                // the phase is 100 − 100.531 − 0.785 ≈ −1.316.
                double reduced = x - dnu * PI_HIGH - dnu * PI_LOW - (alpha + 0.5) / TWO_OVER_PI;

                double ti = FastMath.sin(reduced);
                double ti2 = FastMath.cos(reduced);

                // Twice the current order. s1 and s2 are differences of squares built from it.
                double tak = 2.0 * alpha;

                // Pass 1 gives y[0], at order alpha. Pass 2 gives y[1], at order alpha+1.
                for (int iter7 = 1; iter7 <= 2; iter7++) {
                    double axom3 = (po - 1.0 - tak) * (po - 1.0 + tak) * by82 * 0.5;
                    double xmvom = (tak - (po - 3.0)) * (tak + (po - 3.0));
                    // The P and Q series are evaluated nested from the highest term down. They
                    // read FACTORIALS at 2*terms and 2*terms+1 and step down by 2 each iteration.
                    double axome = axom3 * xmvom / FACTORIALS[2 * terms];
                    double axoal = axom3 * ((tak - (po + 1.0)) * (tak + (po + 1.0))) / FACTORIALS[2 * terms + 1];
                    double gi = po;
                    int k = 2 * terms;
                    double s2ip1 = xmvom;
                    for (int iter8 = 2; iter8 <= terms; iter8++) {
                        gi -= 4.0;
                        final double s1 = (gi - 1.0 - tak) * (gi - 1.0 + tak);
                        final double s2 = (tak - (gi - 3.0)) * (tak + (gi - 3.0));
                        axome = (axome + 1.0 / FACTORIALS[k - 2]) * s1 * s2 * by82;
                        axoal = (axoal + 1.0 / FACTORIALS[k - 1]) * s1 * s2ip1 * by82;
                        k -= 2;
                        s2ip1 = s2;
                    }

                    // y = sqrt(2/(πx))·(P·cos φ − Q·(tak²−1)/(8x)·sin φ).
                    y[iter7 - 1] = Y1
                            * ((axome + 1.0) * ti2 - (axoal + 1.0) * (tak * tak - 1.0) * (0.125 / x) * ti);
                    if (nb == 1) {
                        return new BesselJ.BesselJResult(MathArrays.copyOf(y, y.length), ncalc);
                    }
                    // Raising the order by one shifts the phase by −π/2: sin becomes −cos and cos
                    // becomes sin.
                    double previousTi = ti;
                    ti = -ti2;
                    ti2 = previousTi;
                    tak += 2.0;
                }

                if (nb > 2) {
                    // Recurrance relation to forward calculate the rest of the answers.
                    tak = 2.0 * alpha + 2.0;
                    for (int iter9 = 2; iter9 < nb; iter9++) {
                        // J at ν+1 = (2ν/x)·J at ν − J at ν−1, with tak = 2(alpha+iter9−1).
                        // Example: iter9=2 uses 2(alpha+1)/x·y[1] − y[0].
                        y[iter9] = tak * y[iter9 - 1] / x - y[iter9 - 2];
                        tak += 2.0;
                    }
                }

            }

        } else {
            // Rejected arguments give y[0]=0 when the array is non-empty and a negative ncalc,
            // which value turns into an exception.
            if (y.length > 0) {
                y[0] = 0.0;
            }
            ncalc = FastMath.min(nb, 0) - 1;
        }

        return new BesselJ.BesselJResult(MathArrays.copyOf(y, y.length), ncalc);
    }
}
