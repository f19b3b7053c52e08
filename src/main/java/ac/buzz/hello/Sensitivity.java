/*
 * Hyperbolic tangent as a commons-math function: FastMath.tanh for plain doubles, and tanh() on
 * DerivativeStructure values, which carries derivatives along.
 */
package ac.buzz.hello;

import org.apache.commons.math3.analysis.DifferentiableUnivariateFunction;
import org.apache.commons.math3.analysis.FunctionUtils;
import org.apache.commons.math3.analysis.UnivariateFunction;
import org.apache.commons.math3.analysis.differentiation.DerivativeStructure;
import org.apache.commons.math3.analysis.differentiation.UnivariateDifferentiableFunction;
import org.apache.commons.math3.util.FastMath;

/**
 * Stateless, and every method delegates. The deprecated derivative() passes this instance through
 * FunctionUtils.
 */
public class Sensitivity implements DifferentiableUnivariateFunction, UnivariateDifferentiableFunction {
    public double value(double x) {
        return FastMath.tanh(x);
    }

    @Deprecated
    public UnivariateFunction derivative() {
        // The derivative comes from this instance's value(DerivativeStructure), adapted through
        // FunctionUtils rather than written out.
        return FunctionUtils.toDifferentiableUnivariateFunction(this).derivative();
    }

    public DerivativeStructure value(DerivativeStructure t) {
        return t.tanh();
    }
}
