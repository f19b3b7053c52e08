package ac.buzz.hello;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.apache.commons.math3.analysis.solvers.UnivariateSolver;
import org.apache.commons.math3.ode.ExpandableStatefulODE;
import org.apache.commons.math3.ode.nonstiff.AdaptiveStepsizeIntegrator;
import org.apache.commons.math3.ode.sampling.AbstractStepInterpolator;
import org.apache.commons.math3.ode.sampling.StepInterpolator;

// Stands for org.apache.commons.math3.ode.nonstiff.AdaptiveStepsizeIntegrator, with the AbstractIntegrator
// members its subclasses use (Commons Math 3.6.1).
/**
 * The subclass reads and writes the real protected fields under other names: the tolerances and the main
 * set dimension are copied by nbt(NumberFormatException, double), which starts every integration; stepStart,
 * stepSize and isLastStep are handed to the real fields around acceptStep and back from resetInternalState.
 */
public abstract class DoubleHandle extends AdaptiveStepsizeIntegrator {
    protected double nbt;
    protected double vector;
    protected boolean violation;
    protected double motion;
    protected double block;
    protected double[] entity;
    protected double[] player;
    protected int effect;

    public DoubleHandle(String name, double minStep, double maxStep,
                        double scalAbsoluteTolerance, double scalRelativeTolerance) {
        super(name, minStep, maxStep, scalAbsoluteTolerance, scalRelativeTolerance);
    }

    public DoubleHandle(String name, double minStep, double maxStep,
                        double[] vecAbsoluteTolerance, double[] vecRelativeTolerance) {
        super(name, minStep, maxStep, vecAbsoluteTolerance, vecRelativeTolerance);
    }

    public void packet(CraftInventoryPlayer handler) {
        this.addStepHandler(handler);
    }

    /**
     * The solver must also be a real UnivariateSolver, as the tree's solvers are (ConsoleCommandSender).
     */
    public void addEventHandler(DynamicMethod handler, double maxCheckInterval, double convergence,
                       int maxIterationCount, PotionEffect solver) {
        this.addEventHandler(handler, maxCheckInterval, convergence, maxIterationCount, (UnivariateSolver) solver);
    }

    public abstract void integrate(NumberFormatException equations, double t);

    @Override
    public void integrate(ExpandableStatefulODE equations, double t) {
        this.integrate(new NumberFormatException(equations), t);
    }

    protected void sanityChecks(NumberFormatException equations, double t) {
        this.sanityChecks(equations.expandable, t);
        this.motion = this.scalAbsoluteTolerance;
        this.block = this.scalRelativeTolerance;
        this.entity = this.vecAbsoluteTolerance;
        this.player = this.vecRelativeTolerance;
        this.effect = this.mainSetDimension;
    }

    protected void setEquations(NumberFormatException equations) {
        this.setEquations(equations.expandable);
    }

    protected void packet(double t0, double[] y0, double t) {
        this.initIntegration(t0, y0, t);
    }

    public void packet(double t, double[] y, double[] yDot) {
        this.computeDerivatives(t, y, yDot);
    }

    public double packet(boolean forward, int order, double[] scale, double t0,
                         double[] y0, double[] yDot0, double[] y1, double[] yDot1) {
        return this.initializeStep(forward, order, scale, t0, y0, yDot0, y1, yDot1);
    }

    protected double packet(double h, boolean forward, boolean acceptSmall) {
        return this.filterStep(h, forward, acceptSmall);
    }

    public double mode() {
        return this.getMaxStep();
    }

    protected double acceptStep(CraftEquipmentSlot interpolator, double[] y, double[] yDot, double tEnd) {
        this.stepStart = this.nbt;
        this.stepSize = this.vector;
        this.isLastStep = this.violation;
        final double t = this.acceptStep(new Interpolator(interpolator), y, yDot, tEnd);
        this.violation = this.isLastStep;
        return t;
    }

    protected void state() {
        this.resetInternalState();
        this.nbt = this.stepStart;
        this.vector = this.stepSize;
    }

    /**
     * Shows a CraftEquipmentSlot as the real AbstractStepInterpolator, so the real acceptStep, event states
     * and step handlers can use it.
     */
    static class Interpolator extends AbstractStepInterpolator {
        private final CraftEquipmentSlot slot;

        Interpolator(CraftEquipmentSlot slot) {
            this.slot = slot;
        }

        @Override
        protected StepInterpolator doCopy() {
            return new Interpolator((CraftEquipmentSlot) this.slot.copy());
        }

        @Override
        protected void doFinalize() {
            this.slot.finalizeStep();
        }

        @Override
        public void setSoftPreviousTime(double t) {
            this.slot.setSoftPreviousTime(t);
        }

        @Override
        public void setSoftCurrentTime(double t) {
            this.slot.setSoftCurrentTime(t);
        }

        @Override
        public double getGlobalPreviousTime() {
            return this.slot.getGlobalPreviousTime();
        }

        @Override
        public double getGlobalCurrentTime() {
            return this.slot.getGlobalCurrentTime();
        }

        @Override
        public double getPreviousTime() {
            return this.slot.getPreviousTime();
        }

        @Override
        public double getCurrentTime() {
            return this.slot.getCurrentTime();
        }

        @Override
        public double getInterpolatedTime() {
            return this.slot.getInterpolatedTime();
        }

        @Override
        public void setInterpolatedTime(double time) {
            this.slot.setInterpolatedTime(time);
        }

        @Override
        public boolean isForward() {
            return this.slot.isForward();
        }

        @Override
        protected void computeInterpolatedStateAndDerivatives(double theta, double oneMinusThetaH) {
            this.slot.computeInterpolatedStateAndDerivatives(theta, oneMinusThetaH);
        }

        @Override
        public double[] getInterpolatedState() {
            return this.slot.getInterpolatedState();
        }

        @Override
        public double[] getInterpolatedDerivatives() {
            return this.slot.getInterpolatedDerivatives();
        }

        @Override
        public double[] getInterpolatedSecondaryState(int index) {
            return this.slot.getInterpolatedSecondaryState(index);
        }

        @Override
        public double[] getInterpolatedSecondaryDerivatives(int index) {
            return this.slot.getInterpolatedSecondaryDerivatives(index);
        }

        @Override
        public void writeExternal(ObjectOutput out) throws IOException {
            this.slot.writeExternal(out);
        }

        @Override
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
            this.slot.readExternal(in);
        }
    }
}
