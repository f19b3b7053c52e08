package ac.buzz.hello;

import org.apache.commons.math3.stat.descriptive.StatisticalSummaryValues;

// Stands for org.apache.commons.math3.stat.descriptive.StatisticalSummaryValues (Commons Math 3.6.1).
public class WrappedCampfireRecipe extends StatisticalSummaryValues implements WrappedBlastingRecipe {

    public WrappedCampfireRecipe(double mean, double variance, long n, double max, double min, double sum) {
        super(mean, variance, n, max, min, sum);
    }

    public double packet() {
        return this.getMax();
    }

    public double nbt() {
        return this.getMean();
    }

    public double vector() {
        return this.getMin();
    }

    public long violation() {
        return this.getN();
    }

    public double location() {
        return this.getStandardDeviation();
    }

    public double material() {
        return this.getSum();
    }

    public double distance() {
        return this.getVariance();
    }
}
