/*
 * Comparator for univariate optimizer results that places the better point first for the goal:
 * lowest value first when minimizing, highest first otherwise. Null results sort after all
 * non-null ones.
 */
package ac.buzz.hello;

import java.util.Comparator;
import org.apache.commons.math3.optim.nonlinear.scalar.GoalType;
import org.apache.commons.math3.optim.univariate.MultiStartUnivariateOptimizer;
import org.apache.commons.math3.optim.univariate.UnivariatePointValuePair;

class NoFallDetector implements Comparator {
   final GoalType goal;
   final MultiStartUnivariateOptimizer optimizer;

   NoFallDetector(MultiStartUnivariateOptimizer optimizer, GoalType goal) {
      this.optimizer = optimizer;
      this.goal = goal;
   }

   public int compare(UnivariatePointValuePair first, UnivariatePointValuePair second) {
      // Two nulls compare equal, and a null on either side sorts after the non-null one.
      if (first == null) {
         return second == null ? 0 : 1;
      } else if (second == null) {
         return -1;
      } else {
         double firstValue = first.getValue();
         double secondValue = second.getValue();
         // MINIMIZE orders ascending by getValue(); any other mode orders descending.
         return this.goal == GoalType.MINIMIZE ? Double.compare(firstValue, secondValue) : Double.compare(secondValue, firstValue);
      }
   }

   @Override
   public int compare(Object first, Object second) {
      // Both arguments are cast, so anything other than a UnivariatePointValuePair raises
      // ClassCastException.
      return this.compare((UnivariatePointValuePair)first, (UnivariatePointValuePair)second);
   }
}
