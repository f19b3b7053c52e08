package ac.buzz.hello;

/**
 * Unchecked exception that carries a velocity event.
 */
class VelocityException extends RuntimeException {
    /**
     * This is a private constant; nothing in this class reads it.
     */
    private static final long VERSION = 20120901L;

    private final PlayerVelocityEvent wrapped;

    /**
     * Only the wrapped exception is kept; no message or cause reaches RuntimeException.
     */
    VelocityException(PlayerVelocityEvent exception) {
        this.wrapped = exception;
    }

    public PlayerVelocityEvent getException() {
        return wrapped;
    }
}
