package ac.buzz.hello;

// Stands for org.apache.commons.math3.stat.descriptive.UnivariateStatistic (Commons Math 3.6.1).
public interface WrappedLoomRecipe {
    double packet(double[] values);

    double packet(double[] values, int begin, int length);

    WrappedLoomRecipe violation();
}
