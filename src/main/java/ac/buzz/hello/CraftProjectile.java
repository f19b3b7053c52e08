/*
 * Integrates an ODE from the equations' current time to t in fixed steps. Each step computes the
 * stage derivatives yDotK from the tableau a and c, weights them by b into the new state, then
 * hands the step to acceptStep through an interpolator that shares the yTmp and yDotK arrays. The
 * last step is shortened to end exactly on t, and the final time and state are written back into
 * the equations.
 */
package ac.buzz.hello;

import org.apache.commons.math3.ode.AbstractIntegrator;
import org.apache.commons.math3.ode.ExpandableStatefulODE;
import org.apache.commons.math3.util.FastMath;

// Stands for org.apache.commons.math3.ode.nonstiff.RungeKuttaIntegrator (Commons Math 3.6.1). The real
// class takes its interpolator as a RungeKuttaStepInterpolator, which is not public, so integrate is
// written here on top of the real AbstractIntegrator.
/**
 * Fixed-step explicit Runge-Kutta method given by its Butcher tableau (c, a, b).
 */
public abstract class CraftProjectile extends AbstractIntegrator {
    /**
     * c[k-1] is the time fraction of stage k, so c holds one entry fewer than there are stages.
     */
    private final double[] c;
    /**
     * Row k-1 weights stages 0 to k-1 for stage k, and only its first k entries are read.
     */
    private final double[][] a;
    /**
     * Weights of every stage in the final sum, so it needs c.length + 1 entries.
     */
    private final double[] b;
    /**
     * Copied on each integrate call, so separate runs do not share interpolator state.
     */
    private final CraftAttributeInstance prototype;
    private final double step;

    protected CraftProjectile(String name, double[] c, double[][] a, double[] b,
                              CraftAttributeInstance prototype, double step) {
        super(name);
        this.c = c;
        this.a = a;
        this.b = b;
        this.prototype = prototype;
        // Kept as a magnitude; the sign comes from the direction of t.
        this.step = FastMath.abs(step);
    }

    @Override
    public void integrate(ExpandableStatefulODE equations, double t) {
        this.sanityChecks(equations, t);
        this.setEquations(equations);
        // When t equals the start time, forward is false and the one step taken has size zero.
        final boolean forward = t > equations.getTime();
        final double[] y0 = equations.getCompleteState();
        final double[] y = y0.clone();
        final int stages = this.c.length + 1;
        final double[][] yDotK = new double[stages][y0.length];
        final double[] yTmp = y0.clone();
        final double[] yDotTmp = new double[y0.length];

        // The interpolator shares yTmp and yDotK with this loop.
        final CraftAttributeInstance interpolator = (CraftAttributeInstance) this.prototype.copy();
        interpolator.reinitialize(yTmp, yDotK, forward, equations.getPrimaryMapper(), equations.getSecondaryMappers());
        interpolator.storeTime(equations.getTime());

        this.stepStart = equations.getTime();
        // Example: start 0, step 0.1 and t 0.25 give whole false and stepSize 0.1, while t 0.05
        // fits in one step, so stepSize becomes 0.05.
        final boolean whole = forward ? this.stepStart + this.step >= t : this.stepStart - this.step <= t;
        this.stepSize = whole ? t - this.stepStart : (forward ? this.step : -this.step);
        this.initIntegration(equations.getTime(), y0, t);
        this.isLastStep = false;
        do {
            interpolator.shift();
            this.computeDerivatives(this.stepStart, y, yDotK[0]);
            for (int k = 1; k < stages; ++k) {
                for (int j = 0; j < y0.length; ++j) {
                    double sum = this.a[k - 1][0] * yDotK[0][j];
                    for (int l = 1; l < k; ++l) {
                        sum += this.a[k - 1][l] * yDotK[l][j];
                    }
                    // yTmp is reused as the trial state of each stage.
                    yTmp[j] = y[j] + this.stepSize * sum;
                }
                this.computeDerivatives(this.stepStart + this.c[k - 1] * this.stepSize, yTmp, yDotK[k]);
            }
            for (int j = 0; j < y0.length; ++j) {
                double sum = this.b[0] * yDotK[0][j];
                for (int l = 1; l < stages; ++l) {
                    sum += this.b[l] * yDotK[l][j];
                }
                // From here yTmp holds the end-of-step state, which the interpolator reads through
                // the shared array.
                yTmp[j] = y[j] + this.stepSize * sum;
            }

            interpolator.storeTime(this.stepStart + this.stepSize);
            System.arraycopy(yTmp, 0, y, 0, y0.length);
            // The last stage derivative is passed as the end-of-step derivative; the equations are
            // not evaluated again at the new state.
            System.arraycopy(yDotK[stages - 1], 0, yDotTmp, 0, y0.length);
            // acceptStep can set isLastStep and returns the time the next step starts from.
            this.stepStart = this.acceptStep(new DoubleHandle.Interpolator(interpolator), y, yDotTmp, t);

            if (!this.isLastStep) {
                interpolator.storeTime(this.stepStart);
                final double nextT = this.stepStart + this.stepSize;
                // Example: stepStart 0.2, step 0.1 and t 0.25 give nextT 0.3, so stepSize becomes
                // 0.05 and the step lands on t.
                if (forward ? nextT >= t : nextT <= t) {
                    this.stepSize = t - this.stepStart;
                }
            }
        } while (!this.isLastStep);

        equations.setTime(this.stepStart);
        equations.setCompleteState(y);
        // NaN marks that no integration is running.
        this.stepStart = Double.NaN;
        this.stepSize = Double.NaN;
    }
}
