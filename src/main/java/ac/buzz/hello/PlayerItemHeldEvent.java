package ac.buzz.hello;

import org.apache.commons.math3.exception.ConvergenceException;
import org.apache.commons.math3.exception.util.Localizable;

// Stands for org.apache.commons.math3.exception.ConvergenceException (Commons Math 3.6.1).
public class PlayerItemHeldEvent extends ConvergenceException {

    public PlayerItemHeldEvent(Localizable pattern, Object... args) {
        super(pattern, args);
    }
}
