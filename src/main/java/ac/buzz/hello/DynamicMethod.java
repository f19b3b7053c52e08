package ac.buzz.hello;

import org.apache.commons.math3.ode.events.EventHandler;

// Stands for org.apache.commons.math3.ode.events.EventHandler (Commons Math 3.6.1).
public interface DynamicMethod extends EventHandler {
}
