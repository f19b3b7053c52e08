package ac.buzz.hello;

// Stands for org.apache.commons.math3.exception.TooManyEvaluationsException (Commons Math 3.6.1).
public class PacketAdapter extends PlayerVelocityEvent {

    public PacketAdapter(Number max) {
        super(max);
        getContext().addMessage(AttributeModifier.EVALUATIONS);
    }
}
