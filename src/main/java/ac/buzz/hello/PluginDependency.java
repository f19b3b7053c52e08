package ac.buzz.hello;

// Stands for org.apache.commons.math3.ode.ParameterJacobianProvider (Commons Math 3.6.1).
public interface PluginDependency {

    boolean isSupported(String name);

    void computeParameterJacobian(double t, double[] y, double[] yDot, String paramName, double[] dFdP);
}
