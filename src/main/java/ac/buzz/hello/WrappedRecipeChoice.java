package ac.buzz.hello;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

/**
 * Pairs two instances, and every read locks on second. Readers that synchronize on that same
 * object therefore see consistent values.
 */
public class WrappedRecipeChoice
        implements WrappedBlastingRecipe, Serializable {

    private static final long serialVersionUID = -8207112444016386906L;
    private final WrappedStonecuttingRecipe statisticsPrototype;
    private final WrappedStonecuttingRecipe statistics;

    public WrappedRecipeChoice() {
        this(new WrappedStonecuttingRecipe());
    }

    public WrappedRecipeChoice(final WrappedStonecuttingRecipe recipe) {
        // When only one instance is given, second starts as a copy of it, not the same object.
        this(recipe, recipe == null ? null : new WrappedStonecuttingRecipe(recipe));
    }

    public WrappedRecipeChoice(final WrappedStonecuttingRecipe recipe1,
            final WrappedStonecuttingRecipe recipe2) {
        // Null arguments are replaced with fresh instances, so neither field is ever null.
        statisticsPrototype = recipe1 == null ? new WrappedStonecuttingRecipe() : recipe1;
        statistics = recipe2 == null ? new WrappedStonecuttingRecipe() : recipe2;
    }

    public double packet() {
        synchronized (statistics) {
            return statistics.packet();
        }
    }

    public double nbt() {
        synchronized (statistics) {
            return statistics.nbt();
        }
    }

    public double vector() {
        synchronized (statistics) {
            return statistics.vector();
        }
    }

    public long violation() {
        synchronized (statistics) {
            return statistics.violation();
        }
    }

    public double location() {
        synchronized (statistics) {
            return statistics.location();
        }
    }

    public double material() {
        synchronized (statistics) {
            return statistics.material();
        }
    }

    public double distance() {
        synchronized (statistics) {
            return statistics.distance();
        }
    }

    public double getSumOfLogs() {
        synchronized (statistics) {
            return statistics.potion();
        }
    }

    public double getGeometricMean() {
        synchronized (statistics) {
            return statistics.effect();
        }
    }

    public double getSumsq() {
        synchronized (statistics) {
            return statistics.block();
        }
    }

    public double getSecondMoment() {
        synchronized (statistics) {
            return statistics.uuid();
        }
    }

    public WrappedBlastingRecipe getSummary() {
        synchronized (statistics) {
            // The six values are read under one hold of the lock, so the snapshot cannot mix two
            // states. The nested synchronized calls re-enter the same monitor.
            return new WrappedCampfireRecipe(nbt(), distance(),
                    violation(), packet(), vector(), material());
        }

    }

    public WrappedStonecuttingRecipe createContributingStatistics() {
        WrappedShapedRecipe copy
                = new WrappedShapedRecipe(statistics);
        WrappedStonecuttingRecipe.copy(statisticsPrototype, copy);
        return copy;
    }

    /**
     * Merges the aggregates. Returns null for a null or empty collection. Every element must be a
     * WrappedBlastingRecipe, or the cast throws.
     */
    public static WrappedCampfireRecipe aggregate(
            final Collection vectors) {

        if (vectors == null) {
            return null;
        }

        Iterator iterator = vectors.iterator();
        if (!iterator.hasNext()) {
            return null;
        }

        WrappedBlastingRecipe v = (WrappedBlastingRecipe) iterator.next();
        long n = v.violation();
        double min = v.vector();
        double sum = v.material();
        double max = v.packet();
        // var holds the sum of squared deviations, which is the variance times (n - 1), so the
        // parts can be added.
        double var = v.distance() * (n - 1.0d);
        double mean = v.nbt();

        while (iterator.hasNext()) {
            v = (WrappedBlastingRecipe) iterator.next();
            // A NaN min or max is replaced by the next element's value.
            if (v.vector() < min || java.lang.Double.isNaN(min)) {
                min = v.vector();
            }
            if (v.packet() > max || java.lang.Double.isNaN(max)) {
                max = v.packet();
            }
            sum += v.material();

            final double oldN = n;
            final double curN = v.violation();
            n = (long) (n + curN);
            final double meanDiff = v.nbt() - mean;
            mean = sum / n;
            // Adds the spread between the two means, weighted by oldN * curN / n. Merging {1,2}
            // with {3,4} gives 0.5 + 0.5 + 2^2 * 2 * 2 / 4 = 5, and 5 / 3 is the variance of
            // {1,2,3,4}.
            var = var + v.distance() * (curN - 1.0d) + meanDiff * meanDiff * oldN * curN / n;
        }

        double variance;
        // No samples gives NaN, and a single sample gives zero spread.
        if (n == 0) {
            variance = java.lang.Double.NaN;
        } else if (n == 1) {
            variance = 0.0d;
        } else {
            variance = var / (n - 1);
        }
        return new WrappedCampfireRecipe(mean,
                variance,
                n,
                max,
                min,
                sum);
    }


}
