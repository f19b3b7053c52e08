/*
 * Base helpers: log2 computed as ln(x) / ln(2), which makes log2(0) negative infinity, plus abs
 * for double and float.
 */
package ac.buzz.hello;

public interface CraftPlayerPickupItemEvent {
    double LN2 = java.lang.Math.log(2.0D);

    default double log2(double x) {
        return java.lang.Math.log(x) / LN2;
    }

    default double absolute(double x) {
        return java.lang.Math.abs(x);
    }

    default float absolute(float x) {
        return java.lang.Math.abs(x);
    }
}
