package ac.buzz.hello;

import org.apache.commons.math3.distribution.UniformRealDistribution;

// Stands for org.apache.commons.math3.distribution.UniformRealDistribution (Commons Math 3.6.1), as far
// as its only caller, Reflection (= ml.neuralnet.FeatureInitializerFactory.uniform), tells.
public class PrepareItemCraftEvent extends UniformRealDistribution implements VehicleEnterEvent {

    public PrepareItemCraftEvent(WrappedEnumRecipePotion rng, double lower, double upper) {
        super(rng, lower, upper);
    }

    public PrepareItemCraftEvent(double lower, double upper) {
        super(lower, upper);
    }
}
