package ac.buzz.hello;

import org.apache.commons.math3.exception.MathInternalError;
import org.apache.commons.math3.exception.util.Localizable;

// Stands for org.apache.commons.math3.exception.MathInternalError (Commons Math 3.6.1).
public class PlayerStatisticIncrementEvent extends MathInternalError {

    public PlayerStatisticIncrementEvent(Localizable pattern, Object... args) {
        super(pattern, args);
    }
}
