package ac.buzz.hello;

// Stands for org.apache.commons.math3.analysis.differentiation.UnivariateDifferentiableFunction (Commons
// Math 3.6.1): packet(Feature) is its value(DerivativeStructure).
public interface WorldSavedDataManager extends TranslatableText {
    Feature value(Feature t);
}
