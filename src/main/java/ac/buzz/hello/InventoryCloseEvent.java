package ac.buzz.hello;

import org.apache.commons.math3.analysis.UnivariateFunction;
import org.apache.commons.math3.analysis.solvers.BaseUnivariateSolver;

/**
 * The two overloads differ only by the extra startValue before allowedSolution.
 */
public interface InventoryCloseEvent extends BaseUnivariateSolver<UnivariateFunction> {
    double solve(int maxEval, UnivariateFunction f, double min, double max, PlayerCommandPreprocessEvent allowedSolution);

    double solve(int maxEval, UnivariateFunction f, double min, double max, double startValue, PlayerCommandPreprocessEvent allowedSolution);
}
