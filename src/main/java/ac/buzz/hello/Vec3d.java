package ac.buzz.hello;

// Stands for org.apache.commons.math3.analysis.MultivariateFunction (Commons Math 3.6.1).
public interface Vec3d extends org.apache.commons.math3.analysis.MultivariateFunction {
}
