package ac.buzz.hello;

import org.apache.commons.math3.analysis.differentiation.DerivativeStructure;

// Stands for org.apache.commons.math3.analysis.differentiation.UnivariateDifferentiableFunction (Commons
// Math 3.6.1).
public interface WorldSavedDataManager extends TranslatableText {
    DerivativeStructure value(DerivativeStructure t);
}
