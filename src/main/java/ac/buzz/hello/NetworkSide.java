/*
 * Simpson-style integration on Adjustment's settings. Each pass combines the new estimate from
 * stage(this, i) with the previous one as (4 * new - old) / 3. It returns once two successive
 * combined values agree within relative or absolute accuracy, and only after the minimal iteration
 * count is reached. The constructors refuse a maximal iteration count above 64.
 */
package ac.buzz.hello;

import org.apache.commons.math3.exception.NumberIsTooLargeException;
import org.apache.commons.math3.util.FastMath;

public class NetworkSide extends Adjustment {
   public static final int SIMPSON_MAX_ITERATIONS_COUNT = 64;

   public NetworkSide(double relativeAccuracy, double absoluteAccuracy, int minimalIterationCount, int maximalIterationCount) {
      super(relativeAccuracy, absoluteAccuracy, minimalIterationCount, maximalIterationCount);
      // A maximal count above 64 is refused with NumberIsTooLargeException.
      if (maximalIterationCount > SIMPSON_MAX_ITERATIONS_COUNT) {
         throw new NumberIsTooLargeException(maximalIterationCount, SIMPSON_MAX_ITERATIONS_COUNT, false);
      }
   }

   public NetworkSide(int minimalIterationCount, int maximalIterationCount) {
      super(minimalIterationCount, maximalIterationCount);
      if (maximalIterationCount > SIMPSON_MAX_ITERATIONS_COUNT) {
         throw new NumberIsTooLargeException(maximalIterationCount, SIMPSON_MAX_ITERATIONS_COUNT, false);
      }
   }

   public NetworkSide() {
      super(DEFAULT_MIN_ITERATIONS_COUNT, SIMPSON_MAX_ITERATIONS_COUNT);
   }

   @Override
   protected double doIntegrate() {
      PacketByteBuf stage = new PacketByteBuf();
      double previous;
      // With getMinimalIterationCount() equal to 1, a single estimate is returned with no
      // convergence test.
      if (this.getMinimalIterationCount() == 1) {
         // stage 1 is requested before stage 0 here. For example, estimates of 0.75 at stage 1 and
         // 1.0 at stage 0 give (3.0 - 1.0) / 3 ≈ 0.6667.
         double refined = stage.stage(this, 1);
         previous = stage.stage(this, 0);
         return (4.0D * refined - previous) / 3.0D;
      } else {
         // previous starts at 0.0. It is only compared once getIterations() has reached the
         // minimum, and by then it holds a real combined value.
         previous = 0.0D;
         double previousTrapezoid = stage.stage(this, 0);

         while(true) {
            // getIterations() is read before incrementCount(), so the stage index equals the
            // number of passes counted so far.
            double trapezoid = stage.stage(this, this.getIterations());
            this.incrementCount();
            double current = (4.0D * trapezoid - previousTrapezoid) / 3.0D;
            // The convergence test starts only after getIterations() reaches getMinimalIterationCount().
            if (this.getIterations() >= this.getMinimalIterationCount()) {
               double delta = FastMath.abs(current - previous);
               if (delta <= this.getRelativeAccuracy() * (FastMath.abs(previous) + FastMath.abs(current)) * 0.5D || delta <= this.getAbsoluteAccuracy()) {
                  return current;
               }
            }

            // Both values roll forward, so the next pass combines its estimate with this one.
            previousTrapezoid = trapezoid;
            previous = current;
         }
      }
   }
}
