/*
 * Wraps an ODE and approximates its main-state Jacobian by forward finite differences, using one
 * step size per state component. Dimension and derivative calls go straight to the wrapped ODE.
 */
package ac.buzz.hello;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.MainStateJacobianProvider;

class NoSuchFieldException implements MainStateJacobianProvider {
   final FirstOrderDifferentialEquations ode;
   private final double[] hY;

   NoSuchFieldException(FirstOrderDifferentialEquations ode, double[] steps) {
      this.ode = ode;
      // steps is cloned before the length check. Its length must equal the ODE dimension, else
      // PlayerEggThrowEvent is thrown.
      this.hY = steps.clone();
      if (steps.length != ode.getDimension()) {
         throw new PlayerEggThrowEvent(ode.getDimension(), steps.length);
      }
   }

   public int getDimension() {
      return this.ode.getDimension();
   }

   public void computeDerivatives(double time, double[] state, double[] stateDot) {
      this.ode.computeDerivatives(time, state, stateDot);
   }

   // Approximates the Jacobian column by column with forward differences
   public void computeMainStateJacobian(double time, double[] state, double[] stateDot, double[][] jacobian) {
      int dimension = this.ode.getDimension();
      double[] shiftedDot = new double[dimension];

      for(int column = 0; column < dimension; ++column) {
         double saved = state[column];
         state[column] += this.hY[column];
         this.ode.computeDerivatives(time, state, shiftedDot);

         for(int row = 0; row < dimension; ++row) {
            // Entry (row, column) is (f(y + h e_column) - f(y))_row / h_column. stateDot must
            // already hold f at the unshifted state. For example, 1.0 rising to 1.02 with h = 0.01
            // gives 2.0.
            jacobian[row][column] = (shiftedDot[row] - stateDot[row]) / this.hY[column];
         }

         state[column] = saved;
      }

   }
}
