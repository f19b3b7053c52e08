package ac.buzz.hello;

import org.apache.commons.math3.stat.descriptive.AbstractStorelessUnivariateStatistic;
import org.apache.commons.math3.stat.descriptive.StorelessUnivariateStatistic;

// Stands for org.apache.commons.math3.stat.descriptive.StorelessUnivariateStatistic (Commons Math
// 3.6.1): a view of a real statistic that hands every call to it.
public class WrappedSmokerRecipe extends AbstractStorelessUnivariateStatistic {
    private final StorelessUnivariateStatistic statistic;

    public WrappedSmokerRecipe(StorelessUnivariateStatistic statistic) {
        this.statistic = statistic;
    }

    @Override
    public void increment(double d) {
        this.statistic.increment(d);
    }

    @Override
    public double getResult() {
        return this.statistic.getResult();
    }

    public long getN() {
        return this.statistic.getN();
    }

    @Override
    public void clear() {
        this.statistic.clear();
    }

    @Override
    public StorelessUnivariateStatistic copy() {
        return new WrappedSmokerRecipe(this.statistic.copy());
    }
}
