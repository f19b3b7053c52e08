package ac.buzz.hello;

import org.apache.commons.math3.distribution.RealDistribution;

// Stands for the anonymous FeatureInitializer returned by
// org.apache.commons.math3.ml.neuralnet.FeatureInitializerFactory.randomize (Commons Math 3.6.1), as far as
// its only caller, Reflection, tells: the original value plus a sample of the distribution.
class Provider implements Reflected {
    private final Reflected original;
    private final RealDistribution random;

    Provider(Reflected original, RealDistribution random) {
        this.original = original;
        this.random = random;
    }

    /**
     * The inner value is drawn before the sample; e.g. 1.0 plus a sample of -0.2 gives 0.8.
     */
    public double value() {
        return this.original.value() + this.random.sample();
    }
}
