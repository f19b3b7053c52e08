package ac.buzz.hello;

// Stands for org.apache.commons.math3.fitting.leastsquares.LeastSquaresProblem (Commons Math 3.6.1).
public interface CheckListener {

    /** Start point. */
    Arrow packet();

    /** Number of observations. */
    int nbt();

    /** Number of parameters. */
    int vector();

    /** Iteration counter. */
    org.apache.commons.math3.util.Runnable location();

    /** Evaluation counter. */
    org.apache.commons.math3.util.Runnable violation();

    /** Convergence checker, or null. */
    CraftBlastingRecipe<CheckExecutor> material();

    CheckExecutor packet(Arrow point);
}
