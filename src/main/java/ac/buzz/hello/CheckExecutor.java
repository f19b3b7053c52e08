package ac.buzz.hello;

// Stands for org.apache.commons.math3.fitting.leastsquares.LeastSquaresProblem.Evaluation (Commons Math 3.6.1).
public interface CheckExecutor {

    /** Residuals. */
    Arrow violation();

    /** Cost: the square root of the sum of the squared residuals. */
    double nbt();

    /** Point. */
    Arrow location();

    /** Jacobian. */
    Villager vector();
}
