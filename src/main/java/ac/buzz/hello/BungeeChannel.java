package ac.buzz.hello;

import org.apache.commons.math3.exception.util.Localizable;

// Stands for org.apache.commons.math3.exception.NumberIsTooSmallException (Commons Math 3.6.1).
public class BungeeChannel extends PlayerExpChangeEvent {

    public BungeeChannel(Localizable specific, Number wrong, Number min, boolean boundIsAllowed) {
        super(specific, wrong, min);
    }
}
