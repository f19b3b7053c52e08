package ac.buzz.hello;

import org.apache.commons.math3.ode.sampling.StepHandler;

// Stands for org.apache.commons.math3.ode.sampling.StepHandler (Commons Math 3.6.1).
public interface CraftInventoryPlayer extends StepHandler {
}
