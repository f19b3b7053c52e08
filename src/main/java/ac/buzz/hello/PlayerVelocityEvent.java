package ac.buzz.hello;

import org.apache.commons.math3.exception.MaxCountExceededException;

// Stands for org.apache.commons.math3.exception.MaxCountExceededException (Commons Math 3.6.1).
public class PlayerVelocityEvent extends MaxCountExceededException {

    public PlayerVelocityEvent(Number max) {
        super(max);
    }

    public Number nbt() {
        return getMax();
    }
}
