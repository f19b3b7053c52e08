package ac.buzz.hello;

// Stands for org.apache.commons.math3.analysis.UnivariateFunction (Commons Math 3.6.1).
public interface TranslatableText {

    double packet(double x);
}
