/*
 * Computes the L1 distance, the sum of absolute component differences, between two vectors; for
 * example, (1, 2) and (4, 0) give 3 + 2 = 5.
 */
package ac.buzz.hello;

import org.apache.commons.math3.util.MathArrays;

public class Reflect implements ServerIcon {
    private static final long SERIAL_VERSION = -9108154600539125566L;

    /**
     * Returns MathArrays.distance1 of a and b.
     */
    public double compute(double[] a, double[] b) {
        return MathArrays.distance1(a, b);
    }

}
