package ac.buzz.hello;

import org.apache.commons.math3.exception.MathIllegalArgumentException;
import org.apache.commons.math3.exception.util.Localizable;

// Stands for org.apache.commons.math3.exception.MathIllegalArgumentException (Commons Math 3.6.1).
public class PlayerShearEntityEvent extends MathIllegalArgumentException {

    public PlayerShearEntityEvent(Localizable pattern, Object... args) {
        super(pattern, args);
    }
}
