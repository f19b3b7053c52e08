package ac.buzz.hello;

import org.apache.commons.math3.util.FastMath;

public class Check implements TranslatableText
{

    /**
     * Delegates straight to FastMath.abs and checks nothing about the input.
     */
    public double packet(final double input) {
        return FastMath.abs(input);
    }
}
