package ac.buzz.hello;

import org.apache.commons.math3.util.FastMath;

public class Latency implements TranslatableText {

    /**
     * {@inheritDoc}
     */
    public double packet(double x) {
        // Delegates to FastMath.rint, so any domain or NaN handling is that method's.
        return FastMath.rint(x);
    }
}
