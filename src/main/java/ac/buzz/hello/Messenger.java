package ac.buzz.hello;

import org.apache.commons.math3.exception.NumberIsTooLargeException;
import org.apache.commons.math3.exception.util.Localizable;

// Stands for org.apache.commons.math3.exception.NumberIsTooLargeException (Commons Math 3.6.1).
public class Messenger extends NumberIsTooLargeException {

    public Messenger(Number wrong, Number max, boolean boundIsAllowed) {
        super(wrong, max, boundIsAllowed);
    }

    public Messenger(Localizable specific, Number wrong, Number max, boolean boundIsAllowed) {
        super(specific, wrong, max, boundIsAllowed);
    }
}
