/*
 * Commons-math ConvergenceException for failed fraction conversion: one constructor reports
 * running out of iterations, the other numerator or denominator overflow.
 */
package ac.buzz.hello;

import org.apache.commons.math3.exception.ConvergenceException;
import org.apache.commons.math3.exception.util.LocalizedFormats;

public class LagCheck extends ConvergenceException {
    private static final long SERIAL_VERSION = -4661812640132576263L;

    public LagCheck(double value, int maxIterations) {
        super(LocalizedFormats.FAILED_FRACTION_CONVERSION, value, maxIterations);
    }

    public LagCheck(double value, long num, long den) {
        super(LocalizedFormats.FRACTION_CONVERSION_OVERFLOW, value, num, den);
    }
}
