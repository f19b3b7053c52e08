package ac.buzz.hello;

// Stands for org.apache.commons.math3.fitting.leastsquares.LeastSquaresOptimizer (Commons Math 3.6.1).
public interface ServerVersionCheatType {

    /**
     * Runs the fit of problem to the end and returns its result.
     */
    CheckFlag optimize(CheckListener problem);
}
