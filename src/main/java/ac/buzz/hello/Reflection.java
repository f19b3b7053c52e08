/*
 * Static factories that build Reflected values. function wraps a UnivariateFunction with init and
 * inc in an Injector, and randomize pairs a RealDistribution with an existing Reflected in a
 * Provider. The uniform overloads chain both: a uniform distribution over min and max on top of a
 * function-based initializer.
 */
package ac.buzz.hello;

import org.apache.commons.math3.analysis.UnivariateFunction;
import org.apache.commons.math3.distribution.RealDistribution;
import org.apache.commons.math3.distribution.UniformRealDistribution;
import org.apache.commons.math3.random.RandomGenerator;

public class Reflection {
    /**
     * The private constructor keeps the class static-only.
     */
    private Reflection() {

    }

    /**
     * Passing rng fixes the random source; the other overload lets the distribution use its own
     * default generator. min must be below max, or UniformRealDistribution throws.
     */
    public static Reflected uniform(RandomGenerator rng,
                                              double min,
                                              double max) {
        // Both two-argument forms wrap the distribution around a default initializer, built from
        // KillAura(0.0) with init and inc at 0.0.
        return randomize(new UniformRealDistribution(rng, min, max), function(new KillAura(0.0), 0.0, 0.0));
    }

    public static Reflected uniform(double min,
                                              double max) {
        return randomize(new UniformRealDistribution(min, max), function(new KillAura(0.0), 0.0, 0.0));
    }

    public static Reflected function(UnivariateFunction f,
                                              double init,
                                              double inc) {
        return new Injector(init, f, inc);
    }

    /**
     * Combines a distribution with an existing initializer.
     */
    public static Reflected randomize(RealDistribution random, Reflected orig) {
        return new Provider(orig, random);
    }
}
