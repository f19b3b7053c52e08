package ac.buzz.hello;

// Stands for org.apache.commons.math3.analysis.ParametricUnivariateFunction (Commons Math 3.6.1).
public interface Text {
    double packet(double x, double... parameters);

    double[] nbt(double x, double... parameters);
}
