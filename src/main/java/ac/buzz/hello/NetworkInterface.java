package ac.buzz.hello;

import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.linear.RealVector;

/**
 * Both solve overloads return the same type as their argument.
 */
public interface NetworkInterface {
   RealVector solve(RealVector b);

   RealMatrix solve(RealMatrix b);

   boolean isNonSingular();

   RealMatrix getInverse();
}
