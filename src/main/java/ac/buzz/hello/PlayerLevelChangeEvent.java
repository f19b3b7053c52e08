package ac.buzz.hello;

import org.apache.commons.math3.exception.MathIllegalStateException;
import org.apache.commons.math3.exception.util.Localizable;

// Stands for org.apache.commons.math3.exception.MathIllegalStateException (Commons Math 3.6.1).
public class PlayerLevelChangeEvent extends MathIllegalStateException {

    public PlayerLevelChangeEvent() {
    }

    public PlayerLevelChangeEvent(Localizable pattern, Object... args) {
        super(pattern, args);
    }
}
