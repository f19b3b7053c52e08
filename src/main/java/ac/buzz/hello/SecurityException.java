/*
 * An argument error with the commons-math unmatched-ODE message, thrown by Serializable when
 * equations don't match.
 */
package ac.buzz.hello;

import org.apache.commons.math3.exception.MathIllegalArgumentException;
import org.apache.commons.math3.exception.util.LocalizedFormats;

public class SecurityException extends MathIllegalArgumentException {
    private static final long VERSION = 20120902L;
    public SecurityException() { super(LocalizedFormats.UNMATCHED_ODE_IN_EXPANDED_SET); }
}
