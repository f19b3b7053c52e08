package ac.buzz.hello;

import org.apache.commons.math3.exception.OutOfRangeException;

// Stands for org.apache.commons.math3.exception.OutOfRangeException (Commons Math 3.6.1).
public class PacketEvent extends OutOfRangeException {

    public PacketEvent(Number wrong, Number lo, Number hi) {
        super(wrong, lo, hi);
    }
}
