package ac.buzz.hello;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;

// Stands for org.apache.commons.math3.ode.FirstOrderDifferentialEquations (Commons Math 3.6.1); the real
// methods call the names used here.
public interface FunctionalInterface extends FirstOrderDifferentialEquations {

    int packet();

    void packet(double t, double[] y, double[] yDot);

    default int getDimension() {
        return this.packet();
    }

    default void computeDerivatives(double t, double[] y, double[] yDot) {
        this.packet(t, y, yDot);
    }
}
