/*
 * Secondary equations that carry sensitivity matrices alongside the main ODE. combined holds an
 * n-by-n row-major block for the state sensitivities, followed by one n-length column per selected
 * parameter. Each call gets the main-state Jacobian J from jode and sets the block's derivative to
 * J times the block. Each parameter column's derivative becomes J times that column plus df/dp
 * from the first provider that supports the parameter, or zeros if no provider does.
 */
package ac.buzz.hello;

import org.apache.commons.math3.ode.ParameterJacobianProvider;
import org.apache.commons.math3.ode.SecondaryEquations;

class NoSuchMethodException implements SecondaryEquations {
   final Serializable jacobianMatrices;

   NoSuchMethodException(Serializable serializable) {
      this.jacobianMatrices = serializable;
   }

   public int getDimension() {
      // The length is n*(n+k) with n=stateDim and k=paramDim, e.g. 3 and 2 give 15.
      return this.jacobianMatrices.stateDim * (this.jacobianMatrices.stateDim + this.jacobianMatrices.paramDim);
   }

   public void computeDerivatives(double time, double[] state, double[] stateDot, double[] combined, double[] combinedDot) {
      // The first call with parameters registers the PluginState once, then clears dirtyParameter.
      if (this.jacobianMatrices.dirtyParameter && this.jacobianMatrices.paramDim != 0) {
         this.jacobianMatrices.jacobianProviders.add(new PluginState(this.jacobianMatrices.jode, this.jacobianMatrices.pode, this.jacobianMatrices.selectedParameters));
         this.jacobianMatrices.dirtyParameter = false;
      }

      // Holds J = df/dy at the current state, n by n, and is rebuilt on every call.
      double[][] jacobian = new double[this.jacobianMatrices.stateDim][this.jacobianMatrices.stateDim];
      this.jacobianMatrices.jode.computeMainStateJacobian(time, state, stateDot, jacobian);

      for(int row = 0; row < this.jacobianMatrices.stateDim; ++row) {
         double[] jacobianRow = jacobian[row];

         for(int column = 0; column < this.jacobianMatrices.stateDim; ++column) {
            double sum = 0.0D;
            int startIndex = column;
            int index = startIndex;

            for(int k = 0; k < this.jacobianMatrices.stateDim; ++k) {
               // Element (k, column) of the block sits at k*n + column, so index moves down one
               // column in steps of n.
               sum += jacobianRow[k] * combined[index];
               index += this.jacobianMatrices.stateDim;
            }

            // Stored row-major. For example, n = 3, row 1, column 2 goes to 1*3 + 2 = 5.
            combinedDot[startIndex + row * this.jacobianMatrices.stateDim] = sum;
         }
      }

      if (this.jacobianMatrices.paramDim != 0) {
         double[] parameterDerivative = new double[this.jacobianMatrices.stateDim];
         // Parameter columns start right after the n*n block. For example, n = 3 puts the first at
         // 9 and the second at 12.
         int offset = this.jacobianMatrices.stateDim * this.jacobianMatrices.stateDim;

         for(PluginBase parameter : this.jacobianMatrices.selectedParameters) {
            boolean found = false;

            // Providers are tried in list order. found stops the search after the first one that
            // supports the name.
            for(int i = 0; !found && i < this.jacobianMatrices.jacobianProviders.size(); ++i) {
               ParameterJacobianProvider dependency = this.jacobianMatrices.jacobianProviders.get(i);
               if (dependency.isSupported(parameter.getParameterName())) {
                  dependency.computeParameterJacobian(time, state, stateDot, parameter.getParameterName(), parameterDerivative);

                  for(int row = 0; row < this.jacobianMatrices.stateDim; ++row) {
                     double[] jacobianRow = jacobian[row];
                     int index = offset;
                     // Starts from df/dp for this row, then adds J times the parameter's column.
                     double sum = parameterDerivative[row];

                     for(int k = 0; k < this.jacobianMatrices.stateDim; ++k) {
                        sum += jacobianRow[k] * combined[index];
                        ++index;
                     }

                     combinedDot[offset + row] = sum;
                  }

                  found = true;
               }
            }

            if (!found) {
               // A parameter no provider supports gets a zero derivative column.
               java.util.Arrays.fill(combinedDot, offset, offset + this.jacobianMatrices.stateDim, 0.0D);
            }

            // offset advances after every selected parameter, found or not, so columns keep the
            // order of selectedParameters.
            offset += this.jacobianMatrices.stateDim;
         }
      }

   }
}
