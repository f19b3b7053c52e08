package ac.buzz.hello;

import org.apache.commons.math3.linear.RealVector;
import org.apache.commons.math3.optim.ConvergenceChecker;
import org.apache.commons.math3.util.Incrementor;

// Stands for org.apache.commons.math3.fitting.leastsquares.LeastSquaresProblem (Commons Math 3.6.1).
public interface CheckListener {

    /** Start point. */
    RealVector getStart();

    /** Number of observations. */
    int getObservationSize();

    /** Number of parameters. */
    int getParameterSize();

    /** Iteration counter. */
    Incrementor getIterationCounter();

    /** Evaluation counter. */
    Incrementor getEvaluationCounter();

    /** Convergence checker, or null. */
    ConvergenceChecker<CheckExecutor> getConvergenceChecker();

    /**
     * Evaluates the model at the given point; the optimizer counts these calls with the evaluation
     * counter.
     */
    CheckExecutor evaluate(RealVector point);
}
