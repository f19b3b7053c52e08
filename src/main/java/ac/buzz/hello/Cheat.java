/*
 * Supplies FastMath.acosh as a univariate function in both differentiation styles. value(double)
 * gives the plain result, value(DerivativeStructure) carries derivatives through
 * DerivativeStructure.acosh, and derivative() builds its function by converting this object with
 * FunctionUtils.
 */
package ac.buzz.hello;

import org.apache.commons.math3.analysis.DifferentiableUnivariateFunction;
import org.apache.commons.math3.analysis.FunctionUtils;
import org.apache.commons.math3.analysis.UnivariateFunction;
import org.apache.commons.math3.analysis.differentiation.DerivativeStructure;
import org.apache.commons.math3.analysis.differentiation.UnivariateDifferentiableFunction;
import org.apache.commons.math3.util.FastMath;

public class Cheat implements DifferentiableUnivariateFunction, UnivariateDifferentiableFunction
{

    public double value(final double input) {
        // Inputs below 1 have no real acosh, so value(0.5) gives NaN.
        return FastMath.acosh(input);
    }

    @Deprecated
    public UnivariateFunction derivative() {
        return FunctionUtils.toDifferentiableUnivariateFunction(this).derivative();
    }

    /**
     * Returns quantity.acosh() unchanged; a null quantity throws NullPointerException.
     */
    public DerivativeStructure value(final DerivativeStructure quantity) {
        return quantity.acosh();
    }
}
