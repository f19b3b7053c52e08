package ac.buzz.hello;

// Stands for org.apache.commons.math3.ml.neuralnet.FeatureInitializer (Commons Math 3.6.1), as far as its
// only user, Reflection (= FeatureInitializerFactory), tells.
/**
 * Single-method source of a double value.
 */
public interface Reflected {
    double packet();
}
