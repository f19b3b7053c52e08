package ac.buzz.hello;

import org.apache.commons.math3.ode.SecondaryEquations;

// Stands for org.apache.commons.math3.ode.SecondaryEquations (Commons Math 3.6.1); the real methods call the
// names used here.
public interface Cancellable extends SecondaryEquations {

    int packet();

    void packet(double t, double[] primary, double[] primaryDot, double[] secondary, double[] secondaryDot);

    default int getDimension() {
        return this.packet();
    }

    default void computeDerivatives(double t, double[] primary, double[] primaryDot, double[] secondary, double[] secondaryDot) {
        this.packet(t, primary, primaryDot, secondary, secondaryDot);
    }
}
