/*
 * Step interpolator for the 3/8 Runge-Kutta rule. The integrator hands it the state and the four
 * stage-derivative arrays for each step, and shift saves a copy of the current state as
 * previousState. The interpolation then builds a cubic in theta from whichever end of the step
 * applies. The copy constructor clones its arrays, while reinitialize shares them with the
 * integrator, so only a copy keeps a step's data past the next step. Serialisation writes the base
 * data, then previousState and the stage derivatives, and reading follows the same order before
 * recomputing the interpolated point.
 */
package ac.buzz.hello;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.apache.commons.math3.ode.EquationsMapper;
import org.apache.commons.math3.ode.sampling.StepInterpolator;

// Stands for org.apache.commons.math3.ode.nonstiff.ThreeEighthesStepInterpolator with its
// RungeKuttaStepInterpolator part (Commons Math 3.6.1); neither is public, so the members are written here.
/**
 * Dense output of the 3/8 rule, from the state at either end of the step and the four stage derivatives.
 */
public class CraftAttributeInstance extends CraftEquipmentSlot {
    private double[] previousState;
    private double[][] yDotK;

    public CraftAttributeInstance() {
    }

    CraftAttributeInstance(CraftAttributeInstance that) {
        super(that);
        // Arrays are copied only when the source has a state; yDotK must then be non-null, as its
        // length is read.
        if (that.currentState != null) {
            this.previousState = that.previousState == null ? null : that.previousState.clone();
            this.yDotK = new double[that.yDotK.length][];
            for (int k = 0; k < that.yDotK.length; ++k) {
                this.yDotK[k] = that.yDotK[k].clone();
            }
        }
    }

    /**
     * Reinitialises on the integrator's state and stage arrays, which stay shared.
     */
    void reinitialize(double[] y, double[][] yDotK, boolean forward, EquationsMapper primaryMapper, EquationsMapper[] secondaryMappers) {
        this.reinitialize(y, forward, primaryMapper, secondaryMappers);
        // Cleared until the next shift, so until then interpolation takes the current-state
        // branch.
        this.previousState = null;
        this.yDotK = yDotK;
    }

    @Override
    public void shift() {
        this.previousState = this.currentState.clone();
        super.shift();
    }

    @Override
    protected StepInterpolator doCopy() {
        return new CraftAttributeInstance(this);
    }

    @Override
    protected void computeInterpolatedStateAndDerivatives(double theta, double oneMinusThetaH) {
        final double coeffDot3 = 0.75 * theta;
        // At theta 0 only coeffDot1 is non-zero (1), giving the first stage derivative; at theta 1
        // the weights are 0.25, -0.75, 0.75, 0.75, which again sum to 1.
        final double coeffDot1 = coeffDot3 * (4 * theta - 5) + 1;
        final double coeffDot2 = coeffDot3 * (5 - 6 * theta);
        final double coeffDot4 = coeffDot3 * (2 * theta - 1);
        final double fourTheta2 = 4 * theta * theta;
        // The first half of the step starts from the previous state, the second half from the current one.
        final boolean fromPrevious = this.previousState != null && theta <= 0.5;
        // At theta 1 the current-state branch has s = 0, giving currentState exactly; the
        // previous-state coefficients at theta 1 would be h/8, 3h/8, 3h/8, h/8, the 3/8 rule
        // itself.
        final double s = fromPrevious ? theta * this.h / 8.0 : -oneMinusThetaH / 8.0;
        final double coeff1 = fromPrevious ? s * (8 - 15 * theta + 2 * fourTheta2) : s * (1 - 7 * theta + 2 * fourTheta2);
        final double coeff2 = fromPrevious ? 3 * s * (5 * theta - fourTheta2) : 3 * s * (1 + theta - fourTheta2);
        final double coeff3 = fromPrevious ? 3 * s * theta : 3 * s * (1 + theta);
        final double coeff4 = fromPrevious ? s * (-3 * theta + fourTheta2) : s * (1 + theta + fourTheta2);
        final double[] start = fromPrevious ? this.previousState : this.currentState;
        for (int i = 0; i < this.interpolatedState.length; ++i) {
            final double yDot1 = this.yDotK[0][i];
            final double yDot2 = this.yDotK[1][i];
            final double yDot3 = this.yDotK[2][i];
            final double yDot4 = this.yDotK[3][i];
            this.interpolatedState[i] = start[i] + coeff1 * yDot1 + coeff2 * yDot2 + coeff3 * yDot3 + coeff4 * yDot4;
            this.interpolatedDerivatives[i] = coeffDot1 * yDot1 + coeffDot2 * yDot2 + coeffDot3 * yDot3 + coeffDot4 * yDot4;
        }
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        this.writeBaseExternal(out);
        // n is -1 before initialisation, so no state values are written; once currentState exists,
        // previousState must be non-null too.
        final int n = this.currentState == null ? -1 : this.currentState.length;
        for (int i = 0; i < n; ++i) {
            out.writeDouble(this.previousState[i]);
        }
        // The stage count goes first so that readExternal can size yDotK; -1 stands for no stage
        // arrays.
        out.writeInt(this.yDotK == null ? -1 : this.yDotK.length);
        for (int k = 0; this.yDotK != null && k < this.yDotK.length; ++k) {
            for (int i = 0; i < n; ++i) {
                out.writeDouble(this.yDotK[k][i]);
            }
        }
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        final double t = this.readBaseExternal(in);
        final int n = this.currentState == null ? -1 : this.currentState.length;
        // Reads mirror writeExternal's order: previousState, the stage count, then each stage row
        // of length n.
        this.previousState = n < 0 ? null : new double[n];
        for (int i = 0; i < n; ++i) {
            this.previousState[i] = in.readDouble();
        }
        final int kMax = in.readInt();
        this.yDotK = kMax < 0 ? null : new double[kMax][];
        for (int k = 0; k < kMax; ++k) {
            this.yDotK[k] = n < 0 ? null : new double[n];
            for (int i = 0; i < n; ++i) {
                this.yDotK[k][i] = in.readDouble();
            }
        }
        // Before initialisation only the time is stored, since interpolation needs currentState.
        if (this.currentState != null) {
            this.setInterpolatedTime(t);
        } else {
            this.interpolatedTime = t;
        }
    }
}
