/*
 * Presents the integrator's expandable equations as plain FirstOrderDifferentialEquations.
 * getExpandable() is read again on every call rather than kept, so the adapter follows whatever it
 * returns at that time.
 */
package ac.buzz.hello;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;

/**
 * Forwards the dimension and derivative calls to integrator.getExpandable().
 */
class NoClassDefFoundError implements FirstOrderDifferentialEquations {
   final LinkageError integrator;

   NoClassDefFoundError(LinkageError integrator) {
      this.integrator = integrator;
   }

   public int getDimension() {
      return this.integrator.getExpandable().getTotalDimension();
   }

   /**
    * Results are written into the caller's stateDot array by the expandable's own
    * computeDerivatives.
    */
   public void computeDerivatives(double time, double[] state, double[] stateDot) {
      this.integrator.getExpandable().computeDerivatives(time, state, stateDot);
   }
}
