package ac.buzz.hello;

import org.apache.commons.math3.random.RandomGenerator;
import org.apache.commons.math3.util.FastMath;

/**
 * Samples a Zipf distribution with the rejection-inversion method.
 */
final class PotionSplashEvent {

    private final double exponent;
    private final int numberOfElements;

    private final double hIntegralX1;
    private final double hIntegralNumberOfElements;
    private final double s;

    /**
     * Constructor
     *
     * @param numberOfElements Number of elements.
     * @param exponent         Exponent parameter of the distribution.
     */
    PotionSplashEvent(final int numberOfElements, final double exponent) {
        this.exponent = exponent;
        this.numberOfElements = numberOfElements;

        // h(1) = 1, so this is H(1.5) - h(1), the upper end of the range u is drawn from.
        this.hIntegralX1  = hIntegral(1.5) - 1d;
        this.hIntegralNumberOfElements = hIntegral(numberOfElements + 0.5);
        // Threshold for the fast accept test: when k - x <= s, k is accepted without evaluating
        // hIntegral or h.
        this.s = 2 - hIntegralInverse(hIntegral(2.5) - h(2d));
    }

    /**
     * Generates one Zipf-distributed integer.
     *
     * @param rng Random generator.
     * @return the generated value.
     */
    int sample(RandomGenerator rng) {
        while (true) {

            // Generate x = H^-1(u)
            final double u = hIntegralNumberOfElements + rng.nextDouble() * (hIntegralX1 - hIntegralNumberOfElements);
            final double x = hIntegralInverse(u);

            // Rounds to the nearest integer: x = 2.4 gives 2 and x = 2.5 gives 3.
            int k = (int) (x + 0.5);

            // Limit to the range [1, numberOfElements] because of floating-point imprecision
            if (k < 1) {
                k = 1;
            } else if (k > numberOfElements) {
                k = numberOfElements;
            }

            // Check and reject
            if (k - x <= s || u >= hIntegral(k + 0.5) - h(k)) {
                return k;
            }
        }
    }

    // H(x) = (x^(1-exponent) - 1)/(1-exponent)
    private double hIntegral(double value) {
        final double logX = FastMath.log(value);

        // Written as helper2((1 - exponent) * log x) * log x so that it stays finite at exponent = 1,
        // where helper2(0) = 1 and H(x) = log x.
        return helper2((1d - exponent) * logX) * logX;
    }

    // h(x) = x^(-exponent)
    private double h(double x) {
        return FastMath.exp(-exponent * FastMath.log(x));
    }

    // Inverse of H: (1 + x * (1 - exponent))^(1/(1-exponent))
    private double hIntegralInverse(double x) {
        double t = x * (1d - exponent);

        if (t < -1) {
            // Limit value to the range [-1, +inf).
            // t could be smaller than -1 in some rare cases due to
            // numerical errors.
            t = -1;
        }

        // At exponent = 1, t = 0 and helper1(0) = 1, so the result is exp(x).
        return FastMath.exp(helper1(t) * x);
    }

    /**
     * Helper function that calculate log(1+x)/x.
     * A Taylor series expansion is used, if x is close to 0.
     *
     * @param x Value.
     * @return {@code log(1+x)/x}.
     */
    static double helper1(final double x) {
        if (FastMath.abs(x) > 1e-8) {
            return FastMath.log1p(x) / x;
        } else {
            // Series for |x| <= 1e-8; at x = 0 it returns 1 instead of 0/0.
            return 1.0 - x * ((1 / 2.0) - x * ((1 / 3.0) - (x * 1 / 4.0)));
        }
    }

    /**
     * Helper function to calculate (exp(x)-1)/x.
     * A Taylor series expansion is used, if x is close to 0.
     *
     * @param x Value.
     * @return  {@code (exp(x)-1)/x} if x is not close to 0, otherwise
     * {@code 1 + x/2 * (1 + x/3 * (1 + x/4))}.
     */
    static double helper2(final double x) {
        if (FastMath.abs(x) > 1e-8) {
            return FastMath.expm1(x) / x;
        } else {
            // Series for |x| <= 1e-8; at x = 0 it returns 1 instead of 0/0.
            return 1.0 + x * (1 / 2.0) * (1 + x * (1 / 3.0) * (1 + x * (1 / 4.0)));
        }
    }

}
