/*
 * Fits polynomial coefficients by passing PolynomialFunction.Parametric to CurveFitter. The length
 * of the initial guess array fixes the number of coefficients, which is the degree plus one. The
 * deprecated no-argument fit() builds that array from the stored degree.
 */
package ac.buzz.hello;

import org.apache.commons.math3.analysis.polynomials.PolynomialFunction;
import org.apache.commons.math3.optimization.fitting.CurveFitter;

/**
 * The one-argument constructor sets degree to -1, so the deprecated fit() then passes a
 * zero-length array.
 */
@Deprecated
public class PacketPlayOutWorldEvent extends CurveFitter<PolynomialFunction.Parametric> {
    @Deprecated
    private final int degree;

    @Deprecated
    public PacketPlayOutWorldEvent(final int degree, final PacketPlayInPosition optimizer) {
        super(optimizer);
        this.degree = degree;
    }

    public PacketPlayOutWorldEvent(final PacketPlayInPosition optimizer) {
        super(optimizer);
        this.degree = -1;
    }

    @Deprecated
    public double[] fit() {
        // For example, degree 2 gives an initial guess of three zeros.
        return this.fit(new PolynomialFunction.Parametric(), new double[this.degree + 1]);
    }

    /**
     * maxEval is handed to the superclass as the evaluation limit for this fit.
     */
    public double[] fit(final int maxEval, final double[] array) {
        return this.fit(maxEval, new PolynomialFunction.Parametric(), array);
    }

    public double[] fit(final double[] array) {
        return this.fit(new PolynomialFunction.Parametric(), array);
    }
}
