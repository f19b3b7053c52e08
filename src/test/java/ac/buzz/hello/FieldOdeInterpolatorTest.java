/*
 * Integrates y' = y from 0 to 1 in 20-digit Dfp arithmetic with commons-math Field Runge-Kutta
 * integrators. On every step it rebuilds the stage derivatives and passes them, with the step's
 * start and end states, to PositionHandle or CraftPlayer. It then compares that object's
 * interpolated state and derivative with the library's own interpolator at three points of the
 * step. The per-method tolerance bounds only the distance from e^t, while the match with the
 * library must hold to 1e-15.
 */
package ac.buzz.hello;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.function.BiFunction;

import org.apache.commons.math3.dfp.Dfp;
import org.apache.commons.math3.dfp.DfpField;
import org.apache.commons.math3.ode.FieldExpandableODE;
import org.apache.commons.math3.ode.FieldODEState;
import org.apache.commons.math3.ode.FieldODEStateAndDerivative;
import org.apache.commons.math3.ode.FirstOrderFieldDifferentialEquations;
import org.apache.commons.math3.ode.nonstiff.GillFieldIntegrator;
import org.apache.commons.math3.ode.nonstiff.MidpointFieldIntegrator;
import org.apache.commons.math3.ode.nonstiff.RungeKuttaFieldIntegrator;
import org.apache.commons.math3.ode.sampling.FieldStepHandler;
import org.apache.commons.math3.ode.sampling.FieldStepInterpolator;
import org.junit.jupiter.api.Test;

/**
 * The real Field Runge-Kutta integrators step y' = y from 0 to 1; for every step the tree's interpolator is
 * built from the same stage derivatives and must give the real dense output, and e at t = 1.
 */
class FieldOdeInterpolatorTest {
    /**
     * Twenty decimal digits, far finer than the 1e-15 compared below.
     */
    private final DfpField field = new DfpField(20);

    private CraftLivingEntity.Override state(FieldODEState<Dfp> s) {
        // The state value fills both arrays, which matches y' = y, where the derivative equals the
        // state.
        return new CraftLivingEntity.Override(new Title(s.getTime()), new Title[] {new Title(s.getState()[0])},
                new Title[] {new Title(s.getState()[0])});
    }

    private void integrate(RungeKuttaFieldIntegrator<Dfp> integrator, double tolerance,
                           BiFunction<Title[][], CraftLivingEntity.Override[], CraftLivingEntity> interpolator) {
        integrator.addStepHandler(new FieldStepHandler<Dfp>() {
            public void init(FieldODEStateAndDerivative<Dfp> initialState, Dfp finalTime) {
            }

            public void handleStep(FieldStepInterpolator<Dfp> step, boolean isLast) {
                final FieldODEStateAndDerivative<Dfp> start = step.getPreviousState();
                final FieldODEStateAndDerivative<Dfp> end = step.getCurrentState();
                // The step size is 0.1 with the step given below.
                final Dfp h = end.getTime().subtract(start.getTime());
                // For y' = y each stage derivative is the stage state.
                final Dfp[][] a = integrator.getA();
                final Title[][] yDotK = new Title[a.length + 1][1];
                for (int k = 0; k < yDotK.length; k++) {
                    Dfp sum = FieldOdeInterpolatorTest.this.field.getZero();
                    for (int l = 0; l < k; l++) {
                        // Stage k's state is y_n + h·Σ a[k-1][l]·k_l. For midpoint, with a =
                        // {{1/2}}, that gives k0 = y_n and k1 = y_n + h/2·y_n.
                        sum = sum.add(yDotK[l][0].multiply(a[k - 1][l]));
                    }
                    yDotK[k][0] = new Title(start.getState()[0].add(h.multiply(sum)));
                }
                final CraftLivingEntity ours = interpolator.apply(yDotK, new CraftLivingEntity.Override[] {state(start), state(end)});
                for (double theta : new double[] {0.3, 0.8, 1.0}) {
                    // A theta of 1.0 lands on the step's end, where the interpolated value must
                    // equal the end state.
                    final Dfp t = start.getTime().add(h.multiply(FieldOdeInterpolatorTest.this.field.newDfp(theta)));
                    final Dfp thetaH = t.subtract(start.getTime());
                    final Dfp oneMinusThetaH = end.getTime().subtract(t);
                    // (1 - theta)·h is taken as end minus t, so it uses the step's own end time
                    // rather than a second rounded product.
                    final CraftLivingEntity.Override at = ours.computeInterpolatedStateAndDerivatives(null, new Title(t), new Title(thetaH.divide(h)),
                            new Title(thetaH), new Title(oneMinusThetaH));
                    final FieldODEStateAndDerivative<Dfp> real = step.getInterpolatedState(t);
                    assertEquals(real.getState()[0].getReal(), at.getState()[0].violation(), 1e-15);
                    assertEquals(real.getDerivative()[0].getReal(), at.getDerivative()[0].violation(), 1e-15);
                    // Gill is fourth order and midpoint second order, so the midpoint test gets
                    // the looser 5e-3 bound.
                    assertEquals(Math.exp(t.getReal()), at.getState()[0].violation(), tolerance);
                }
            }
        });
        final FirstOrderFieldDifferentialEquations<Dfp> exp = new FirstOrderFieldDifferentialEquations<Dfp>() {
            public int getDimension() {
                return 1;
            }

            public void init(Dfp t0, Dfp[] y0, Dfp finalTime) {
            }

            public Dfp[] computeDerivatives(Dfp t, Dfp[] y) {
                // Returns a new array, so the integrator's y array is not also used as the
                // derivative array.
                return y.clone();
            }
        };
        final FieldODEState<Dfp> initial = new FieldODEState<>(this.field.getZero(), new Dfp[] {this.field.getOne()});
        // Starts from y(0) = 1 and stops at t = 1, so the final state approximates e.
        integrator.integrate(new FieldExpandableODE<>(exp), initial, this.field.getOne());
    }

    @Test
    void gillInterpolatorGivesTheRealDenseOutput() {
        // A step of 0.1 gives ten steps from 0 to 1.
        integrate(new GillFieldIntegrator<>(this.field, this.field.newDfp("0.1")), 1e-5,
                (yDotK, s) -> new PositionHandle(new Score(this.field), true, yDotK, s[0], s[1], s[0], s[1], null));
    }

    @Test
    void midpointInterpolatorGivesTheRealDenseOutput() {
        integrate(new MidpointFieldIntegrator<>(this.field, this.field.newDfp("0.1")), 5e-3,
                (yDotK, s) -> new CraftPlayer(new Score(this.field), true, yDotK, s[0], s[1], s[0], s[1], null));
    }
}
