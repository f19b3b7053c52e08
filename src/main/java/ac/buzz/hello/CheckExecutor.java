package ac.buzz.hello;

import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.linear.RealVector;

// Stands for org.apache.commons.math3.fitting.leastsquares.LeastSquaresProblem.Evaluation (Commons Math 3.6.1).
public interface CheckExecutor {

    /** Residuals. */
    RealVector getResiduals();

    /** Cost: the square root of the sum of the squared residuals. */
    double getCost();

    /** Point. */
    RealVector getPoint();

    /** Jacobian. */
    RealMatrix getJacobian();
}
