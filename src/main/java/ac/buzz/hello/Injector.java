package ac.buzz.hello;

import org.apache.commons.math3.analysis.UnivariateFunction;

// Stands for the anonymous FeatureInitializer returned by
// org.apache.commons.math3.ml.neuralnet.FeatureInitializerFactory.function (Commons Math 3.6.1), as far as
// its only caller, Reflection, tells: yields f(init), f(init + inc), f(init + 2 inc), ...
class Injector implements Reflected {
    private final UnivariateFunction function;
    private final double increment;
    /**
     * The next argument to evaluate, moved on by increment after every value() call.
     */
    private double argument;

    Injector(double init, UnivariateFunction function, double increment) {
        this.argument = init;
        this.function = function;
        this.increment = increment;
    }

    /**
     * Calls give values in sequence; e.g. init 0 and increment 2 give f(0), f(2), f(4) on three
     * calls.
     */
    public double value() {
        final double result = this.function.value(this.argument);
        this.argument += this.increment;
        return result;
    }
}
