package ac.buzz.hello;

/**
 * Unchecked exception that carries a velocity event.
 */
class VelocityException extends RuntimeException {
    /**
     * This is a private constant; nothing in this class reads it.
     */
    private static final long VERSION = 20120901L;

    private final PlayerVelocityEvent event;

    /**
     * Only the event is kept; no message or cause reaches RuntimeException.
     */
    VelocityException(PlayerVelocityEvent event) {
        this.event = event;
    }

    public PlayerVelocityEvent packet() {
        return event;
    }
}
