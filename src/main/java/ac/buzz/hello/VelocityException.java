package ac.buzz.hello;

import org.apache.commons.math3.exception.MaxCountExceededException;

/**
 * Unchecked exception that carries a MaxCountExceededException.
 */
class VelocityException extends RuntimeException {
    /**
     * This is a private constant; nothing in this class reads it.
     */
    private static final long VERSION = 20120901L;

    private final MaxCountExceededException wrapped;

    /**
     * Only the wrapped exception is kept; no message or cause reaches RuntimeException.
     */
    VelocityException(MaxCountExceededException exception) {
        this.wrapped = exception;
    }

    public MaxCountExceededException getException() {
        return wrapped;
    }
}
