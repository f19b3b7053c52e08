/*
 * Thread-safe reading view over a SummaryStatistics. Every getter locks on statistics, and
 * getSummary takes all six values under one lock. createContributingStatistics hands out a new
 * WrappedShapedRecipe built over statistics, with the prototype's state copied in. The static
 * aggregate pools any collection of summaries into one set of values. It combines means and
 * variances pairwise.
 */
package ac.buzz.hello;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.math3.stat.descriptive.StatisticalSummary;
import org.apache.commons.math3.stat.descriptive.StatisticalSummaryValues;
import org.apache.commons.math3.stat.descriptive.SummaryStatistics;

/**
 * Pairs two instances, and every read locks on statistics. Readers that synchronize on that same
 * object therefore see consistent values.
 */
public class WrappedRecipeChoice
        implements StatisticalSummary, Serializable {

    private static final long serialVersionUID = -8207112444016386906L;
    /**
     * Its state is copied into each object returned by createContributingStatistics.
     */
    private final SummaryStatistics statisticsPrototype;
    /**
     * Both the data read by the getters and the lock that guards them.
     */
    private final SummaryStatistics statistics;

    public WrappedRecipeChoice() {
        this(new SummaryStatistics());
    }

    public WrappedRecipeChoice(final SummaryStatistics prototypeStatistics) {
        // When only one instance is given, statistics starts as a copy of it, not the same object.
        this(prototypeStatistics, prototypeStatistics == null ? null : new SummaryStatistics(prototypeStatistics));
    }

    public WrappedRecipeChoice(final SummaryStatistics prototypeStatistics,
            final SummaryStatistics initialStatistics) {
        // Null arguments are replaced with fresh, empty instances, so neither field is ever null.
        statisticsPrototype = prototypeStatistics == null ? new SummaryStatistics() : prototypeStatistics;
        statistics = initialStatistics == null ? new SummaryStatistics() : initialStatistics;
    }

    public double getMax() {
        synchronized (statistics) {
            return statistics.getMax();
        }
    }

    public double getMean() {
        synchronized (statistics) {
            return statistics.getMean();
        }
    }

    public double getMin() {
        synchronized (statistics) {
            return statistics.getMin();
        }
    }

    public long getN() {
        synchronized (statistics) {
            return statistics.getN();
        }
    }

    public double getStandardDeviation() {
        synchronized (statistics) {
            return statistics.getStandardDeviation();
        }
    }

    public double getSum() {
        synchronized (statistics) {
            return statistics.getSum();
        }
    }

    public double getVariance() {
        synchronized (statistics) {
            return statistics.getVariance();
        }
    }

    public double getSumOfLogs() {
        synchronized (statistics) {
            return statistics.getSumOfLogs();
        }
    }

    public double getGeometricMean() {
        synchronized (statistics) {
            return statistics.getGeometricMean();
        }
    }

    public double getSumsq() {
        synchronized (statistics) {
            return statistics.getSumsq();
        }
    }

    public double getSecondMoment() {
        synchronized (statistics) {
            return statistics.getSecondMoment();
        }
    }

    public StatisticalSummary getSummary() {
        synchronized (statistics) {
            // The inner getters lock the same object again. Java monitors are reentrant, so all
            // six values come from one consistent state.
            return new StatisticalSummaryValues(getMean(), getVariance(),
                    getN(), getMax(), getMin(), getSum());
        }

    }

    public SummaryStatistics createContributingStatistics() {
        // The new object is built over statistics. SummaryStatistics.copy then overwrites its
        // state with the prototype's state.
        WrappedShapedRecipe copy
                = new WrappedShapedRecipe(statistics);
        SummaryStatistics.copy(statisticsPrototype, copy);
        return copy;
    }

    /**
     * Merges the aggregates. Returns null for a null or empty collection. Every element must be a
     * StatisticalSummary, or the cast throws.
     */
    public static StatisticalSummaryValues aggregate(
            final Collection vectors) {

        if (vectors == null) {
            return null;
        }

        Iterator iterator = vectors.iterator();
        if (!iterator.hasNext()) {
            return null;
        }

        StatisticalSummary v = (StatisticalSummary) iterator.next();
        long n = v.getN();
        double min = v.getMin();
        double sum = v.getSum();
        double max = v.getMax();
        // Sum of squared deviations, variance·(n−1), so pooled variances can be added.
        double var = v.getVariance() * (n - 1.0d);
        double mean = v.getMean();

        while (iterator.hasNext()) {
            v = (StatisticalSummary) iterator.next();
            // An empty summary reports NaN for min and max. The NaN checks let the next summary's
            // values replace them.
            if (v.getMin() < min || Double.isNaN(min)) {
                min = v.getMin();
            }
            if (v.getMax() > max || Double.isNaN(max)) {
                max = v.getMax();
            }
            sum += v.getSum();

            final double oldN = n;
            final double curN = v.getN();
            n = (long) (n + curN);
            final double meanDiff = v.getMean() - mean;
            mean = sum / n;
            // Example: summaries of {1,1} and {3,3} give meanDiff=2, n=4 and mean=8/4=2, so var =
            // 0+0+4·2·2/4 = 4 and the variance is 4/3.
            var = var + v.getVariance() * (curN - 1.0d) + meanDiff * meanDiff * oldN * curN / n;
        }

        double variance;
        // No values gives NaN. One value gives 0, since n−1 would be 0.
        if (n == 0) {
            variance = Double.NaN;
        } else if (n == 1) {
            variance = 0.0d;
        } else {
            variance = var / (n - 1);
        }
        return new StatisticalSummaryValues(mean,
                variance,
                n,
                max,
                min,
                sum);
    }


}
