package ac.buzz.hello;

import org.apache.commons.math3.analysis.UnivariateFunction;
import org.apache.commons.math3.util.FastMath;

public class Check implements UnivariateFunction
{

    /**
     * Delegates straight to FastMath.abs and checks nothing about the input.
     */
    public double value(final double input) {
        return FastMath.abs(input);
    }
}
