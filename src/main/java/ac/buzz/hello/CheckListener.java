package ac.buzz.hello;

// Stands for org.apache.commons.math3.fitting.leastsquares.LeastSquaresProblem (Commons Math 3.6.1).
public interface CheckListener {

    /** Start point. */
    Arrow getStart();

    /** Number of observations. */
    int getObservationSize();

    /** Number of parameters. */
    int getParameterSize();

    /** Iteration counter. */
    org.apache.commons.math3.util.Runnable getIterationCounter();

    /** Evaluation counter. */
    org.apache.commons.math3.util.Runnable getEvaluationCounter();

    /** Convergence checker, or null. */
    CraftBlastingRecipe<CheckExecutor> getConvergenceChecker();

    CheckExecutor evaluate(Arrow point);
}
