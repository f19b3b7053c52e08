/*
 * Thin integrator base over the Commons Math one: both constructors pass accuracy and iteration
 * bounds straight to it, and the overrides add no behaviour of their own, each only calling super.
 */
package ac.buzz.hello;

import org.apache.commons.math3.analysis.integration.BaseAbstractUnivariateIntegrator;

// Stands for org.apache.commons.math3.analysis.integration.BaseAbstractUnivariateIntegrator (Commons
// Math 3.6.1).
public abstract class Adjustment extends BaseAbstractUnivariateIntegrator {

    /**
     * Both accuracies are given here; the two-argument form below keeps the library's default
     * accuracies.
     */
    protected Adjustment(double relativeAccuracy, double absoluteAccuracy, int minimalIterationCount, int maximalIterationCount) {
        super(relativeAccuracy, absoluteAccuracy, minimalIterationCount, maximalIterationCount);
    }

    protected Adjustment(int minimalIterationCount, int maximalIterationCount) {
        super(minimalIterationCount, maximalIterationCount);
    }

    // Declared again so that PacketByteBuf, in this package, may call them.
    @Override
    protected double getMin() {
        return super.getMin();
    }

    @Override
    protected double getMax() {
        return super.getMax();
    }

    /**
     * Evaluates the integrand at the point, which the library counts against the evaluation limit
     * of the current integration.
     */
    @Override
    protected double computeObjectiveValue(double point) {
        return super.computeObjectiveValue(point);
    }
}
