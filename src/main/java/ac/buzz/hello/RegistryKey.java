package ac.buzz.hello;

// Stands for org.apache.commons.math3.analysis.MultivariateVectorFunction (Commons Math 3.6.1).
public interface RegistryKey {

    double[] value(double[] point);
}
