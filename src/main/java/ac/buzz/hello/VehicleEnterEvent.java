package ac.buzz.hello;

import org.apache.commons.math3.distribution.RealDistribution;

// Stands for org.apache.commons.math3.distribution.RealDistribution (Commons Math 3.6.1), as far as its
// only caller, Reflection (= ml.neuralnet.FeatureInitializerFactory), tells.
public interface VehicleEnterEvent extends RealDistribution {
}
