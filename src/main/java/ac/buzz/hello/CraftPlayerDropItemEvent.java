/*
 * Default helpers for statistics on number collections and for yaw geometry, built on
 * CraftPlayerPickupItemEvent's log2 and absolute. mean and stdDev are population figures. mean
 * feeds reciprocalMean, stdDev and zScore. Several helpers return NaN below a minimum sample size
 * instead of throwing.
 */
package ac.buzz.hello;

import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.math3.stat.descriptive.moment.Kurtosis;
import org.apache.commons.math3.stat.descriptive.moment.Skewness;

public interface CraftPlayerDropItemEvent extends CraftPlayerPickupItemEvent {
    double TWENTY = 20.0D;
    double SIXTY_FOURTH = 0.015625D;
    double JUMP_MOTION = 0.41999998688697815D;
    double GRAVITY = 0.08D;
    double IDENTIFIER_FACTOR = 0.02D;
    double DRAG = 0.9800000190734863D;
    double DIRECTION_FACTOR = 0.800000011920929D;
    double HALF = 0.5D;
    double LEVEL_FACTOR = 0.03999999910593033D;
    double BLOCKS_FACTOR = 0.014D;
    float MIN_PITCH_STEP = 0.0094F;

    /**
     * Euclidean norm. An accumulator object is used because a lambda cannot assign a local. (3, 4)
     * gives 5, and no arguments give 0.
     */
    default double magnitude(double... vector) {
        CraftPlayerItemHeldEvent mean = new CraftPlayerItemHeldEvent(0);
        Arrays.stream(vector).forEach((d) ->
                mean.getAndAdd(java.lang.Math.pow(d, 2)));
        return java.lang.Math.sqrt(mean.get());
    }

    /**
     * An empty collection gives 0.0.
     */
    default double mean(Collection<? extends Number> vector) {
        return vector.stream().mapToDouble(Number::doubleValue).average().orElse(0.0D);
    }

    /**
     * Example: a mean of 50 gives 0.4. An empty collection has mean 0, so the result is positive
     * infinity.
     */
    default double reciprocalMean(Collection<? extends Number> vector) {
        return 20.0D / this.mean(vector);
    }

    /**
     * Divides by n, not n - 1. An empty collection computes 0/0, which gives NaN.
     */
    default double stdDev(Collection<? extends Number> vector) {
        double mean = this.mean(vector);
        CraftPlayerItemHeldEvent sumSquaredDiffs = new CraftPlayerItemHeldEvent(0);
        vector.forEach((d) ->
                sumSquaredDiffs.getAndAdd(java.lang.Math.pow(d.doubleValue() - mean, 2.0D)));
        return java.lang.Math.sqrt(sumSquaredDiffs.get() / (double) vector.size());
    }

    default double skewness(Collection<? extends Number> vector) {
        // Fewer than three values return NaN without calling Commons Math.
        return vector.size() < 3.0D ? java.lang.Double.NaN : new Skewness().evaluate(vector.stream().mapToDouble(Number::doubleValue).toArray());
    }

    default double kurtosis(Collection<? extends Number> vector) {
        // Returns the absolute value of the Commons Math kurtosis, so the result is never negative
        // unless it is NaN.
        return vector.size() < 3.0D ? java.lang.Double.NaN : java.lang.Math.abs(new Kurtosis().evaluate(vector.stream().mapToDouble(Number::doubleValue).toArray()));
    }

    /**
     * Example: for [1, 2, 3] and value 3, the mean is 2 and stdDev is about 0.8165, giving about
     * 1.2247. Identical values make stdDev 0, giving an infinite result or NaN.
     */
    default double zScore(Collection<? extends Number> vector, double value) {
        return vector.size() < 3.0D ? java.lang.Double.NaN : (value - this.mean(vector)) / this.stdDev(vector);
    }

    /**
     * Shannon entropy in bits over values truncated by intValue, so 1.9 counts as 1. For [1, 1, 2,
     * 2], each p is 0.5, giving 1.0.
     */
    default double entropy(Collection<? extends Number> vector) {
        double size = (double) vector.size();
        if (size < 2.0D) {
            return java.lang.Double.NaN;
        } else {
            Map<java.lang.Integer, java.lang.Integer> destination = Maps.newHashMap();
            // computeIfAbsent inserts 0 the first time a key is seen, then put stores the count
            // plus one.
            vector.stream().mapToInt(Number::intValue).forEach((l) ->
                    destination.put(l, ((java.lang.Integer) destination.computeIfAbsent(l, (x) ->
                            0)).intValue() + 1));
            return -destination.values().stream().mapToDouble((count) ->
                    (double) count.intValue() / size).map((p) ->
                    p * this.log2(p)).sum();
        }
    }

    /**
     * Euclid's method on doubles, with remainders below 0.001 treated as zero. The first step
     * swaps the arguments so a >= b. Trace for gcd(0.5, 0.2): gcd(0.2, 0.1), then gcd(0.1, about
     * 0), which returns about 0.1.
     */
    default double gcd(double a, double b) {
        if (a < b) {
            return this.gcd(b, a);
        } else {
            return this.absolute(b) < 0.001D ? a : this.gcd(b, a - java.lang.Math.floor(a / b) * b);
        }
    }

    /**
     * Java's % keeps the dividend's sign, so yaws are reduced but not normalised. Taking the
     * smaller of diff and 360 - diff gives the short way round. For 350 and 10, diff is 340 and
     * the result is 20. For -10 and 350, diff is 360 and the result is 0.
     */
    default float angleDiff(float initial, float modifier) {
        float diff = this.absolute(initial % 360.0F - modifier % 360.0F);
        return this.absolute(java.lang.Math.min(360.0F - diff, diff));
    }

    /**
     * Expected yaw is the horizontal heading from one to two: atan2 of dz and dx in degrees, minus
     * 90. A target straight along +z gives 0. The result is compared with one's yaw.
     */
    default float angle(CraftHangingBreakEvent one, CraftHangingBreakEvent two) {
        double deltaX = two.getX() - one.getX();
        double deltaY = two.getZ() - one.getZ();
        float expectedYaw = (float) (java.lang.Math.atan2(deltaY, deltaX) * 180.0D / 3.141592653589793D) - 90.0F;
        return this.angleDiff(one.getYaw(), expectedYaw);
    }

    /**
     * Same computation as the overload above, with a CraftPlayerItemConsumeEvent as the target.
     */
    default float angle(CraftHangingBreakEvent one, CraftPlayerItemConsumeEvent two) {
        double deltaX = two.getX() - one.getX();
        double deltaY = two.getZ() - one.getZ();
        float expectedYaw = (float) (java.lang.Math.atan2(deltaY, deltaX) * 180.0D / 3.141592653589793D) - 90.0F;
        return this.angleDiff(one.getYaw(), expectedYaw);
    }

    /**
     * Returns the squared Pearson coefficient over the first count pairs, in float precision. Both
     * lists must hold Float, or the casts throw. xs [1, 2, 3] and ys [2, 4, 6] give 1. A constant
     * series divides 0 by 0.
     */
    default float correlation(List xs, List ys, int count) {
        float sumX = 0.0F;
        float sumY = 0.0F;
        float sumXY = 0.0F;
        float sumX2 = 0.0F;
        float sumY2 = 0.0F;

        for (int i = 0; i < count; ++i) {
            sumX += ((java.lang.Float) xs.get(i)).floatValue();
            sumY += ((java.lang.Float) ys.get(i)).floatValue();
            sumXY += ((java.lang.Float) xs.get(i)).floatValue() * ((java.lang.Float) ys.get(i)).floatValue();
            sumX2 += ((java.lang.Float) xs.get(i)).floatValue() * ((java.lang.Float) xs.get(i)).floatValue();
            sumY2 += ((java.lang.Float) ys.get(i)).floatValue() * ((java.lang.Float) ys.get(i)).floatValue();
        }

        float r = (float) count * sumXY - sumX * sumY;
        float cc = r / (float) java.lang.Math.sqrt((double) (((float) count * sumX2 - sumX * sumX) * ((float) count * sumY2 - sumY * sumY)));
        return cc * cc;
    }

    /**
     * Example: clamp(5, 0, 3) gives 3. When min > max, any value below min returns min.
     */
    default double clamp(double var, double min, double max) {
        return var < min ? min : java.lang.Math.min(var, max);
    }
}
