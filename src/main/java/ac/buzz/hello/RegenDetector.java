/*
 * Wraps a univariate objective function as OptimizationData, the marker type that commons math
 * optimizers accept among their arguments.
 */
package ac.buzz.hello;

import org.apache.commons.math3.analysis.UnivariateFunction;

public class RegenDetector implements org.apache.commons.math3.optim.OptimizationData {

    private final UnivariateFunction function;

    /**
     * Holds one UnivariateFunction, set once.
     */
    public RegenDetector(UnivariateFunction function) {
        this.function = function;
    }

    public UnivariateFunction getObjectiveFunction() {
        return function;
    }
}
