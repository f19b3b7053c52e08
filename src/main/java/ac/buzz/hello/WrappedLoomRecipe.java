package ac.buzz.hello;

// Stands for org.apache.commons.math3.stat.descriptive.UnivariateStatistic (Commons Math 3.6.1).
public interface WrappedLoomRecipe {
    double evaluate(double[] values);

    double evaluate(double[] values, int begin, int length);

    WrappedLoomRecipe copy();
}
