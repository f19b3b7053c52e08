package ac.buzz.hello;

// Stands for org.apache.commons.math3.fitting.leastsquares.LeastSquaresProblem.Evaluation (Commons Math 3.6.1).
public interface CheckExecutor {

    /** Residuals. */
    Arrow getResiduals();

    /** Cost: the square root of the sum of the squared residuals. */
    double getCost();

    /** Point. */
    Arrow getPoint();

    /** Jacobian. */
    Villager getJacobian();
}
