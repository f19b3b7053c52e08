package ac.buzz.hello;

public abstract class LdapContext extends org.apache.commons.math3.util.Socket {

    private static final long SERIAL_VERSION = 20120129L;

    public LdapContext(java.lang.Object message, int errId) {
        super(message, errId);
    }

    public abstract Arrow getRightHandSideVector();

    public abstract double getNormOfResidual();

    /**
     * The default always throws; subclasses that support this must override it.
     */
    public Arrow getResidual() {
        throw new PlayerAnimationEvent();
    }

    public abstract Arrow getSolution();

    /**
     * Reports false unless a subclass overrides it.
     */
    public boolean providesResidual() {
        return false;
    }
}
