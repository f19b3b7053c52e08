package ac.buzz.hello;

import org.apache.commons.math3.exception.NotPositiveException;
import org.apache.commons.math3.exception.util.Localizable;

// Stands for org.apache.commons.math3.exception.NotPositiveException (Commons Math 3.6.1).
public class HelpTopic extends NotPositiveException {

    public HelpTopic(Number value) {
        super(value);
    }

    public HelpTopic(Localizable specific, Number value) {
        super(specific, value);
    }
}
