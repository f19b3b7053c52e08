package ac.buzz.hello;

import org.apache.commons.math3.exception.NoBracketingException;
import org.apache.commons.math3.exception.util.Localizable;

// Stands for org.apache.commons.math3.exception.NoBracketingException (Commons Math 3.6.1).
public class CommandMap extends NoBracketingException {

    public CommandMap(double lo, double hi, double fLo, double fHi) {
        super(lo, hi, fLo, fHi);
    }

    public CommandMap(Localizable specific, double lo, double hi, double fLo, double fHi, Object... args) {
        super(specific, lo, hi, fLo, fHi, args);
    }
}
