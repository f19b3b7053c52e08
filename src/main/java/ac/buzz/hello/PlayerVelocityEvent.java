package ac.buzz.hello;

import org.apache.commons.math3.exception.MaxCountExceededException;

// Stands for org.apache.commons.math3.exception.MaxCountExceededException (Commons Math 3.6.1).
public class PlayerVelocityEvent extends MaxCountExceededException implements BoundingBoxType {

    private final BoundingBox context = new BoundingBox(getContext());

    public PlayerVelocityEvent(Number max) {
        super(max);
    }

    public Number nbt() {
        return getMax();
    }

    public BoundingBox b_() {
        return this.context;
    }
}
