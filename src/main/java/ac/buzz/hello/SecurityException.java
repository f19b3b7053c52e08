package ac.buzz.hello;

public class SecurityException extends PlayerShearEntityEvent {
    private static final long VERSION = 20120902L;
    /**
     * Takes no arguments; the cause is always UNMATCHED_ODE_IN_EXPANDED_SET.
     */
    public SecurityException() { super(AttributeModifier.UNMATCHED_ODE_IN_EXPANDED_SET); }
}
