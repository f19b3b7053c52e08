package ac.buzz.hello;

// Stands for org.apache.commons.math3.exception.ZeroException (Commons Math 3.6.1).
public class ProtocolVersion extends PlayerExpChangeEvent {

    public ProtocolVersion() {
        super(AttributeModifier.ZERO_NOT_ALLOWED, ZERO);
    }
}
