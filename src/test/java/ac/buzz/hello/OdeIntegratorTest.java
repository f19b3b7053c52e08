/*
 * Checks RegistryHandle and CraftPotionEffect against GraggBulirschStoerIntegrator and
 * ThreeEighthesIntegrator on y' = p y from 0 to 1, comparing the end value and the state
 * interpolated at each step's midpoint. Serializable is driven through the same calls as
 * JacobianMatrices, and both must give the sensitivities of y(1). A RegistryHandles must keep its
 * time through copy and through writeExternal and readExternal.
 */
package ac.buzz.hello;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.ode.AbstractIntegrator;
import org.apache.commons.math3.ode.AbstractParameterizable;
import org.apache.commons.math3.ode.EquationsMapper;
import org.apache.commons.math3.ode.ExpandableStatefulODE;
import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.JacobianMatrices;
import org.apache.commons.math3.ode.ParameterizedODE;
import org.apache.commons.math3.ode.nonstiff.GraggBulirschStoerIntegrator;
import org.apache.commons.math3.ode.nonstiff.ThreeEighthesIntegrator;
import org.apache.commons.math3.ode.sampling.StepHandler;
import org.apache.commons.math3.ode.sampling.StepInterpolator;
import org.junit.jupiter.api.Test;

class OdeIntegratorTest {

    /** y' = p y with p = 1: y(1) = e from y(0) = 1, and dy/dy0 = dy/dp = e at t = 1. */
    static class Growth extends AbstractParameterizable implements FirstOrderDifferentialEquations, ParameterizedODE {
        /**
         * p is a mutable field so setParameter can change it between derivative calls; the name
         * argument is ignored because p is the only parameter declared.
         */
        double p = 1;

        Growth() {
            super("p");
        }

        public int getDimension() {
            return 1;
        }

        public void computeDerivatives(double t, double[] y, double[] yDot) {
            yDot[0] = this.p * y[0];
        }

        public double getParameter(String name) {
            return this.p;
        }

        public void setParameter(String name, double value) {
            this.p = value;
        }
    }

    /** Integrates from 0 to 1 and returns the final state followed by the dense output at every mid-step. */
    private static double[] run(AbstractIntegrator integrator) {
        List<Double> out = new ArrayList<>();
        integrator.addStepHandler(new StepHandler() {
            public void init(double t0, double[] y0, double t) {
            }

            public void handleStep(StepInterpolator interpolator, boolean isLast) {
                // Sampling every step at its midpoint compares the integrators' interpolation, not
                // just the step ends. Because assertArrayEquals also compares lengths, the step
                // counts must match as well.
                interpolator.setInterpolatedTime(0.5 * (interpolator.getPreviousTime() + interpolator.getCurrentTime()));
                out.add(interpolator.getInterpolatedState()[0]);
            }
        });
        double[] y = new double[1];
        integrator.integrate(new Growth(), 0, new double[] {1}, 1, y);
        out.add(0, y[0]);
        return out.stream().mapToDouble(Double::doubleValue).toArray();
    }

    @Test
    void gbsIntegratesExpLikeTheLibrary() {
        // The arguments are minimum step 1e-8, maximum step 1, and absolute and relative tolerance
        // 1e-10, in the order the library constructor reads them.
        double[] ours = run(new RegistryHandle(1e-8, 1, 1e-10, 1e-10));
        assertEquals(Math.E, ours[0], 1e-9);
        assertArrayEquals(run(new GraggBulirschStoerIntegrator(1e-8, 1, 1e-10, 1e-10)), ours, 1e-15);
    }

    @Test
    void threeEighthesIntegratesExpLikeTheLibrary() {
        double[] ours = run(new CraftPotionEffect(0.01));
        assertEquals(Math.E, ours[0], 1e-9);
        assertArrayEquals(run(new ThreeEighthesIntegrator(0.01)), ours, 1e-15);
    }

    @Test
    void jacobiansFollowTheVariationalEquations() {
        Growth growth = new Growth();
        // 1e-6 is the state step for finite differences, as in the JacobianMatrices constructor
        // below.
        Serializable ours = new Serializable(growth, new double[] {1e-6}, "p");
        ours.setParameterizedODE(growth);
        ours.setParameterStep("p", 1e-6);
        ExpandableStatefulODE oursOde = new ExpandableStatefulODE(growth);
        // Registering adds the variational equations to oursOde as a secondary state, so a single
        // integration of oursOde carries them along with y.
        ours.registerVariationalEquations(oursOde);
        oursOde.setTime(0);
        oursOde.setPrimaryState(new double[] {1});
        new RegistryHandle(1e-8, 1, 1e-10, 1e-10).integrate(oursOde, 1);

        JacobianMatrices real = new JacobianMatrices(growth, new double[] {1e-6}, "p");
        real.setParameterizedODE(growth);
        real.setParameterStep("p", 1e-6);
        ExpandableStatefulODE realOde = new ExpandableStatefulODE(growth);
        real.registerVariationalEquations(realOde);
        realOde.setTime(0);
        realOde.setPrimaryState(new double[] {1});
        new GraggBulirschStoerIntegrator(1e-8, 1, 1e-10, 1e-10).integrate(realOde, 1);

        double[][] dYdY0 = new double[1][1];
        double[] dYdP = new double[1];
        ours.getCurrentMainSetJacobian(dYdY0);
        ours.getCurrentParameterJacobian("p", dYdP);
        // With y = y0 e^(p t), dy/dy0 = e^(p t) and dy/dp = t y0 e^(p t), both equal to e at t =
        // 1, p = 1 and y0 = 1. The 1e-5 tolerance leaves room for the error of the numerical
        // Jacobians.
        assertEquals(Math.E, dYdY0[0][0], 1e-5);
        assertEquals(Math.E, dYdP[0], 1e-5);
        double[][] realY0 = new double[1][1];
        double[] realP = new double[1];
        real.getCurrentMainSetJacobian(realY0);
        real.getCurrentParameterJacobian("p", realP);
        assertEquals(realY0[0][0], dYdY0[0][0], 1e-12);
        assertEquals(realP[0], dYdP[0], 1e-12);
    }

    @Test
    void aStepInterpolatorWithoutSecondaryStatesCopiesAndSerializes() throws IOException, ClassNotFoundException {
        // EquationsMapper(0, 1) maps one primary component at index 0, and null stands where
        // secondary mappers would go.
        RegistryHandles slot = new RegistryHandles(new double[] {1}, new double[] {1}, new double[] {2}, new double[] {2},
                new double[1][1], true, new EquationsMapper(0, 1), null);
        slot.storeTime(1.0);
        // copy returns a CraftEquipmentSlot here, and it must keep the global current time stored
        // just before.
        assertEquals(1.0, ((CraftEquipmentSlot) slot.copy()).getGlobalCurrentTime());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // writeExternal and readExternal are called directly, and the read goes into a
            // no-argument instance, so the stored time must survive that round trip on its own.
            slot.writeExternal(out);
        }
        RegistryHandles read = new RegistryHandles();
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            read.readExternal(in);
        }
        assertEquals(1.0, read.getGlobalCurrentTime());
    }
}
