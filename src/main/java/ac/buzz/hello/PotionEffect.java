package ac.buzz.hello;

import org.apache.commons.math3.analysis.UnivariateFunction;
import org.apache.commons.math3.analysis.solvers.BaseUnivariateSolver;

/**
 * Marker interface that adds no members to BaseUnivariateSolver.
 */
public interface PotionEffect extends BaseUnivariateSolver<UnivariateFunction> {
}
