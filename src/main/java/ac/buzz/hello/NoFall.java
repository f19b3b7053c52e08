/*
 * The inverse hyperbolic tangent as a Commons Math function. It can be evaluated on plain doubles
 * or on DerivativeStructure values for automatic differentiation.
 */
package ac.buzz.hello;

import org.apache.commons.math3.analysis.DifferentiableUnivariateFunction;
import org.apache.commons.math3.analysis.FunctionUtils;
import org.apache.commons.math3.analysis.UnivariateFunction;
import org.apache.commons.math3.analysis.differentiation.DerivativeStructure;
import org.apache.commons.math3.analysis.differentiation.UnivariateDifferentiableFunction;
import org.apache.commons.math3.util.FastMath;

public class NoFall implements DifferentiableUnivariateFunction, UnivariateDifferentiableFunction {
   public double value(double value) {
      // For example, 0.5 gives about 0.5493. Inputs of magnitude 1 or more fall outside atanh's
      // finite domain.
      return FastMath.atanh(value);
   }

   /**
    * Resolves through FunctionUtils again on every call.
    */
   @Deprecated
   public UnivariateFunction derivative() {
      // FunctionUtils wraps this object through its DerivativeStructure overload, so the returned
      // derivative comes from value(DerivativeStructure).
      return FunctionUtils.toDifferentiableUnivariateFunction(this).derivative();
   }

   /**
    * Delegates fully to t's own atanh().
    */
   public DerivativeStructure value(DerivativeStructure t) {
      return t.atanh();
   }
}
