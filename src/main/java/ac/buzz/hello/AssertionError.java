package ac.buzz.hello;

// Stands for org.apache.commons.math3.ode.MainStateJacobianProvider (Commons Math 3.6.1).
public interface AssertionError extends FunctionalInterface {

    void computeMainStateJacobian(double t, double[] y, double[] yDot, double[][] dFdY);
}
