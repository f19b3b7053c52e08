package ac.buzz.hello;

// Stands for org.apache.commons.math3.analysis.ParametricUnivariateFunction (Commons Math 3.6.1).
public interface Text {
    double value(double x, double... parameters);

    double[] gradient(double x, double... parameters);
}
