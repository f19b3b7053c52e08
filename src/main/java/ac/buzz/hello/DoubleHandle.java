/*
 * Fits the adaptive-stepsize integrator to the tree's own types. The extra addEventHandler
 * overload casts a PotionEffect to the library's solver type. The acceptStep overload wraps a
 * CraftEquipmentSlot in Interpolator before calling the inherited acceptStep. Interpolator
 * forwards each call to the wrapped slot: time bookkeeping, state lookup, finalization and
 * serialization. The slot therefore answers for everything, and the wrapper keeps only its
 * reference. Subclasses still supply the integration itself.
 */
package ac.buzz.hello;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.apache.commons.math3.analysis.solvers.UnivariateSolver;
import org.apache.commons.math3.ode.events.EventHandler;
import org.apache.commons.math3.ode.nonstiff.AdaptiveStepsizeIntegrator;
import org.apache.commons.math3.ode.sampling.AbstractStepInterpolator;
import org.apache.commons.math3.ode.sampling.StepInterpolator;

// Stands for org.apache.commons.math3.ode.nonstiff.AdaptiveStepsizeIntegrator (Commons Math 3.6.1).
public abstract class DoubleHandle extends AdaptiveStepsizeIntegrator {

    public DoubleHandle(String name, double minStep, double maxStep,
                        double scalAbsoluteTolerance, double scalRelativeTolerance) {
        // Scalar tolerances: one absolute and one relative tolerance apply to every state
        // component. The checks on step bounds and tolerances are left to the superclass.
        super(name, minStep, maxStep, scalAbsoluteTolerance, scalRelativeTolerance);
    }

    public DoubleHandle(String name, double minStep, double maxStep,
                        double[] vecAbsoluteTolerance, double[] vecRelativeTolerance) {
        // Per-component tolerances: element i of each array applies to state component i.
        super(name, minStep, maxStep, vecAbsoluteTolerance, vecRelativeTolerance);
    }

    /**
     * The solver must also be a real UnivariateSolver, as the tree's solvers are (InventoryClickEvent).
     */
    public void addEventHandler(EventHandler handler, double maxCheckInterval, double convergence,
                       int maxIterationCount, PotionEffect solver) {
        // The cast selects the inherited overload that takes a UnivariateSolver. A PotionEffect
        // that does not also implement it throws ClassCastException here, before any handler is
        // registered.
        this.addEventHandler(handler, maxCheckInterval, convergence, maxIterationCount, (UnivariateSolver) solver);
    }

    protected double acceptStep(CraftEquipmentSlot interpolator, double[] y, double[] yDot, double tEnd) {
        // A fresh Interpolator is made on each call. The inherited acceptStep then sees the slot
        // through the library type, while every read and write still goes to the same slot.
        return this.acceptStep(new Interpolator(interpolator), y, yDot, tEnd);
    }

    /**
     * Shows a CraftEquipmentSlot as the real AbstractStepInterpolator, so the real acceptStep, event states
     * and step handlers can use it.
     */
    static class Interpolator extends AbstractStepInterpolator {
        private final CraftEquipmentSlot slot;

        /**
         * Keeps only the reference. Every accessor below asks the slot rather than the inherited
         * fields of AbstractStepInterpolator.
         */
        Interpolator(CraftEquipmentSlot slot) {
            this.slot = slot;
        }

        @Override
        protected StepInterpolator doCopy() {
            // Copies through the slot's own copy and wraps the result. The cast throws
            // ClassCastException if that copy is not a CraftEquipmentSlot.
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
            // theta and oneMinusThetaH are passed on unchanged to the slot, which does the
            // interpolation.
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

        /**
         * Serialization writes and reads only the slot's data, through the slot's own methods; the
         * wrapper adds nothing to the stream.
         */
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
