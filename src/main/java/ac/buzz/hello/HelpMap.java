package ac.buzz.hello;

import org.apache.commons.math3.exception.NotStrictlyPositiveException;
import org.apache.commons.math3.exception.util.Localizable;

// Stands for org.apache.commons.math3.exception.NotStrictlyPositiveException (Commons Math 3.6.1).
public class HelpMap extends NotStrictlyPositiveException {

    public HelpMap(Number value) {
        super(value);
    }

    public HelpMap(Localizable specific, Number value) {
        super(specific, value);
    }
}
