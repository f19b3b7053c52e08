package ac.buzz.hello;

// Stands for org.apache.commons.math3.stat.descriptive.StatisticalSummary (Commons Math 3.6.1).
public interface WrappedBlastingRecipe {
    double packet();

    double nbt();

    double vector();

    long violation();

    double location();

    double material();

    double distance();
}
