package ac.buzz.hello;

import org.apache.commons.math3.ode.UnknownParameterException;

// Stands for org.apache.commons.math3.ode.UnknownParameterException (Commons Math 3.6.1).
public class HandlerList extends UnknownParameterException {

    public HandlerList(String name) {
        super(name);
    }
}
