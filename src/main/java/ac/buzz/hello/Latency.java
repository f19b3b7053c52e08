package ac.buzz.hello;

import org.apache.commons.math3.analysis.UnivariateFunction;
import org.apache.commons.math3.util.FastMath;

public class Latency implements UnivariateFunction {

    /**
     * {@inheritDoc}
     */
    public double value(double x) {
        // Delegates to FastMath.rint, so any domain or NaN handling is that method's.
        return FastMath.rint(x);
    }
}
