package ac.buzz.hello;

import org.apache.commons.math3.analysis.DifferentiableUnivariateFunction;
import org.apache.commons.math3.analysis.differentiation.DerivativeStructure;
import org.apache.commons.math3.analysis.differentiation.UnivariateDifferentiableFunction;

/**
 * A function that always yields the same fixed value.
 */
public class KillAura implements DifferentiableUnivariateFunction, UnivariateDifferentiableFunction {

    private final double c;

    /**
     * @param value the value to use
     */
    public KillAura(double value) {
        c = value;
    }

    /**
     * @return the fixed value, whatever the argument
     */
    public double value(double d) {
        return c;
    }

    /**
     * Keeps the free parameters and order of x but replaces the third value with the fixed value.
     */
    public DerivativeStructure value(DerivativeStructure x) {
        return new DerivativeStructure(x.getFreeParameters(), x.getOrder(), c);
    }

    @Deprecated
    public DifferentiableUnivariateFunction derivative() {
        // Returns a new instance fixed at zero, not one carrying this object's value.
        return new KillAura(0);
    }

}
