/*
 * Abstract multistep ODE integrator base. The constructor forwards name, step count, order, step
 * bounds and scalar tolerances unchanged to MultistepIntegrator.
 */
package ac.buzz.hello;

import org.apache.commons.math3.ode.ExpandableStatefulODE;
import org.apache.commons.math3.ode.MultistepIntegrator;

// Stands for org.apache.commons.math3.ode.MultistepIntegrator (Commons Math 3.6.1).
public abstract class LinkageError extends MultistepIntegrator {

    protected LinkageError(String name, int nSteps, int order, double minStep, double maxStep,
                           double scalAbsoluteTolerance, double scalRelativeTolerance) {
        super(name, nSteps, order, minStep, maxStep, scalAbsoluteTolerance, scalRelativeTolerance);
    }

    /**
     * Keeps getExpandable protected and returns the superclass's expandable state unchanged.
     */
    @Override
    protected ExpandableStatefulODE getExpandable() {
        return super.getExpandable();
    }
}
