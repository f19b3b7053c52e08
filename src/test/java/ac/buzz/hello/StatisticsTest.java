/*
 * Feeds the same inputs to Histogram, BinomialTest and WrappedRecipeChoice and to Commons Math's
 * Frequency, BinomialTest and AggregateSummaryStatistics. It checks fixed expected values and
 * agreement with the library. WrappedRecipeChoice is used the way the library aggregate is used:
 * values go into its contributing statistics, and the aggregate reports the combined sample.
 */
package ac.buzz.hello;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.apache.commons.math3.stat.Frequency;
import org.apache.commons.math3.stat.descriptive.AggregateSummaryStatistics;
import org.apache.commons.math3.stat.descriptive.StatisticalSummaryValues;
import org.apache.commons.math3.stat.descriptive.SummaryStatistics;
import org.apache.commons.math3.stat.inference.AlternativeHypothesis;
import org.junit.jupiter.api.Test;

// Cluster J (statistics), checked against Commons Math 3.6.1 itself.
class StatisticsTest {

    @Test
    void frequencyTableCountsValues() {
        Histogram histogram = new Histogram();
        Frequency real = new Frequency();
        // The counts are 1 once, 3 three times and 7 once.
        for (int v : new int[] {1, 3, 3, 7, 3}) {
            histogram.addValue(v);
            real.addValue(v);
        }
        // 2 was never added, so its count is 0 rather than an error.
        assertEquals(3, histogram.getCount(3));
        assertEquals(0, histogram.getCount(2));
        // Cumulative counts go through the natural-order comparator.
        assertEquals(4, histogram.getCumFreq(4));
        // The values at or below 4 are 1, 3, 3 and 3, which gives the 4 above; getCumPct(0) is 0
        // because no value is at or below 0.
        assertEquals(real.getCumFreq(4), histogram.getCumFreq(4));
        assertEquals(real.getCumPct(0), histogram.getCumPct(0));
        // The mode is a list holding only 3.
        assertEquals(real.getMode(), histogram.getMode());
    }

    @Test
    void binomialTestPValues() {
        BinomialTest test = new BinomialTest();
        org.apache.commons.math3.stat.inference.BinomialTest real = new org.apache.commons.math3.stat.inference.BinomialTest();
        // With n = 10, k = 8 and p = 0.5, P(X >= 8) = (45 + 10 + 1) / 1024 = 56 / 1024; symmetry
        // doubles this to 112 / 1024 = 0.109375.
        assertEquals(0.109375, test.binomialTest(10, 8, 0.5, AlternativeHypothesis.TWO_SIDED), 1e-15);
        // The two ends meet at the observed count: it is added once, so every outcome together gives 1.
        assertEquals(1.0, test.binomialTest(2, 1, 0.5, AlternativeHypothesis.TWO_SIDED), 1e-15);
        // One-sided cases: eight of ten against p = 0.5 for the upper tail, and three of twenty
        // against p = 0.3 for the lower tail.
        assertEquals(real.binomialTest(10, 8, 0.5, AlternativeHypothesis.GREATER_THAN),
                test.binomialTest(10, 8, 0.5, AlternativeHypothesis.GREATER_THAN), 1e-15);
        assertEquals(real.binomialTest(20, 3, 0.3, AlternativeHypothesis.LESS_THAN),
                test.binomialTest(20, 3, 0.3, AlternativeHypothesis.LESS_THAN), 1e-15);
    }

    @Test
    void summaryStatisticsOfASmallSample() {
        // {1, 2} and {3, 4, 5} through two contributing statistics of one aggregate.
        WrappedRecipeChoice aggregate = new WrappedRecipeChoice();
        // Each value added to either part also counts in the aggregate, as getN below shows.
        SummaryStatistics first = aggregate.createContributingStatistics();
        SummaryStatistics second = aggregate.createContributingStatistics();
        AggregateSummaryStatistics realAggregate = new AggregateSummaryStatistics();
        SummaryStatistics realFirst = realAggregate.createContributingStatistics();
        SummaryStatistics realSecond = realAggregate.createContributingStatistics();
        for (double v : new double[] {1, 2}) {
            first.addValue(v);
            realFirst.addValue(v);
        }
        for (double v : new double[] {3, 4, 5}) {
            second.addValue(v);
            realSecond.addValue(v);
        }
        // The values 1 to 5 give n = 5 and mean 3; their sample variance is (4 + 1 + 0 + 1 + 4) /
        // 4 = 2.5.
        assertEquals(5, aggregate.getN());
        assertEquals(3.0, aggregate.getMean(), 1e-15);
        assertEquals(2.5, aggregate.getVariance(), 1e-15);
        assertEquals(realAggregate.getStandardDeviation(), aggregate.getStandardDeviation(), 1e-15);

        // The static merge of the two parts gives the same mean and variance.
        StatisticalSummaryValues merged = WrappedRecipeChoice.aggregate(Arrays.asList(first, second));
        // The static form merges the two parts' own summaries without going through the aggregate
        // object.
        StatisticalSummaryValues realMerged = AggregateSummaryStatistics.aggregate(Arrays.asList(realFirst, realSecond));
        assertEquals(realMerged.getMean(), merged.getMean(), 1e-15);
        assertEquals(realMerged.getVariance(), merged.getVariance(), 1e-15);
        // The max is 5, and it must match exactly.
        assertEquals(realMerged.getMax(), merged.getMax(), 0);
    }
}
