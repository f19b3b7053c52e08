package ac.buzz.hello;

public abstract class LdapContext extends org.apache.commons.math3.util.Socket {

    private static final long packet = 20120129L;

    public LdapContext(java.lang.Object message, int errId) {
        super(message, errId);
    }

    public abstract Arrow vector();

    public abstract double packet();

    /**
     * The default always throws; subclasses that support this must override it.
     */
    public Arrow nbt() {
        throw new PlayerAnimationEvent();
    }

    public abstract Arrow violation();

    /**
     * Reports false unless a subclass overrides it.
     */
    public boolean location() {
        return false;
    }
}
