/*
 * Wraps Commons Math SummaryStatistics so that every overridden method runs while holding the
 * instance's monitor, including addValue, the statistic getters and the setters for component
 * statistics. Calls from different threads on one object therefore run one at a time. The class
 * adds no state, and each method delegates to the superclass. Copying goes through the static
 * copy, which takes the source monitor and then the destination monitor before calling
 * SummaryStatistics.copy. Both the copy constructor and copy() use it.
 */
package ac.buzz.hello;

import org.apache.commons.math3.stat.descriptive.StatisticalSummary;
import org.apache.commons.math3.stat.descriptive.StorelessUnivariateStatistic;
import org.apache.commons.math3.stat.descriptive.SummaryStatistics;
import org.apache.commons.math3.util.MathUtils;

public class WrappedGrindstoneRecipe extends SummaryStatistics {
    private static final long SERIAL_VERSION = 1909861009042253704L;

    public WrappedGrindstoneRecipe() {
    }

    /**
     * Copies state through the static copy, which locks both objects for the copy.
     */
    public WrappedGrindstoneRecipe(WrappedGrindstoneRecipe original) {
        // A null original makes MathUtils.checkNotNull throw NullArgumentException before any lock
        // is taken.
        copy(original, this);
    }

    @Override
    public synchronized StatisticalSummary getSummary() {
        // The summary is taken under the lock, so all of its fields come from the same set of
        // added values. None of them can come from after a concurrent addValue while others come
        // from before it.
        return super.getSummary();
    }

    @Override
    public synchronized void addValue(double value) {
        // The superclass updates the count and each component statistic in turn. Holding the
        // monitor keeps readers from seeing those updates half done, for example a new n with an
        // old sum.
        super.addValue(value);
    }

    @Override
    public synchronized long getN() {
        return super.getN();
    }

    @Override
    public synchronized double getSum() {
        return super.getSum();
    }

    @Override
    public synchronized double getSumsq() {
        return super.getSumsq();
    }

    @Override
    public synchronized double getMean() {
        return super.getMean();
    }

    @Override
    public synchronized double getStandardDeviation() {
        return super.getStandardDeviation();
    }

    @Override
    public synchronized double getQuadraticMean() {
        return super.getQuadraticMean();
    }

    @Override
    public synchronized double getVariance() {
        return super.getVariance();
    }

    @Override
    public synchronized double getPopulationVariance() {
        return super.getPopulationVariance();
    }

    @Override
    public synchronized double getMax() {
        return super.getMax();
    }

    @Override
    public synchronized double getMin() {
        return super.getMin();
    }

    @Override
    public synchronized double getGeometricMean() {
        return super.getGeometricMean();
    }

    @Override
    public synchronized String toString() {
        return super.toString();
    }

    /**
     * Resets n and every component statistic under the lock, so an addValue from another thread
     * lands either wholly before or wholly after the reset.
     */
    @Override
    public synchronized void clear() {
        super.clear();
    }

    @Override
    public synchronized boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public synchronized int hashCode() {
        return super.hashCode();
    }

    @Override
    public synchronized StorelessUnivariateStatistic getSumImpl() {
        return super.getSumImpl();
    }

    /**
     * The superclass refuses a new implementation with MathIllegalStateException once n is above
     * zero. The lock keeps an addValue from slipping in between that check and the swap.
     */
    @Override
    public synchronized void setSumImpl(StorelessUnivariateStatistic sumImpl) {
        super.setSumImpl(sumImpl);
    }

    @Override
    public synchronized StorelessUnivariateStatistic getSumsqImpl() {
        return super.getSumsqImpl();
    }

    @Override
    public synchronized void setSumsqImpl(StorelessUnivariateStatistic sumsqImpl) {
        super.setSumsqImpl(sumsqImpl);
    }

    @Override
    public synchronized StorelessUnivariateStatistic getMinImpl() {
        return super.getMinImpl();
    }

    @Override
    public synchronized void setMinImpl(StorelessUnivariateStatistic minImpl) {
        super.setMinImpl(minImpl);
    }

    @Override
    public synchronized StorelessUnivariateStatistic getMaxImpl() {
        return super.getMaxImpl();
    }

    @Override
    public synchronized void setMaxImpl(StorelessUnivariateStatistic maxImpl) {
        super.setMaxImpl(maxImpl);
    }

    @Override
    public synchronized StorelessUnivariateStatistic getSumLogImpl() {
        return super.getSumLogImpl();
    }

    @Override
    public synchronized void setSumLogImpl(StorelessUnivariateStatistic sumLogImpl) {
        super.setSumLogImpl(sumLogImpl);
    }

    @Override
    public synchronized StorelessUnivariateStatistic getGeoMeanImpl() {
        return super.getGeoMeanImpl();
    }

    @Override
    public synchronized void setGeoMeanImpl(StorelessUnivariateStatistic geoMeanImpl) {
        super.setGeoMeanImpl(geoMeanImpl);
    }

    @Override
    public synchronized StorelessUnivariateStatistic getMeanImpl() {
        return super.getMeanImpl();
    }

    @Override
    public synchronized void setMeanImpl(StorelessUnivariateStatistic meanImpl) {
        super.setMeanImpl(meanImpl);
    }

    @Override
    public synchronized StorelessUnivariateStatistic getVarianceImpl() {
        return super.getVarianceImpl();
    }

    @Override
    public synchronized void setVarianceImpl(StorelessUnivariateStatistic varianceImpl) {
        super.setVarianceImpl(varianceImpl);
    }

    /**
     * Returns a fresh copy. The monitor is re-entered inside copy, which Java allows for the
     * thread that already holds it.
     */
    @Override
    public synchronized WrappedGrindstoneRecipe copy() {
        // The new result is visible only to this thread, so taking its monitor inside the static
        // copy, after this object's, cannot wait on another holder.
        WrappedGrindstoneRecipe result = new WrappedGrindstoneRecipe();
        copy(this, result);
        return result;
    }

    /**
     * Both arguments are checked for null before any lock, so a null argument fails with
     * NullArgumentException without holding a monitor. Monitors are always taken source first,
     * then destination. A call such as copy(a, a) just re-enters the same monitor.
     */
    public static void copy(WrappedGrindstoneRecipe src, WrappedGrindstoneRecipe dest) {
        MathUtils.checkNotNull(src);
        MathUtils.checkNotNull(dest);
        synchronized (src) {
            synchronized (dest) {
                SummaryStatistics.copy(src, dest);
            }
        }
    }
}
