/*
 * Romberg-style integration built on Adjustment's accuracy and iteration-count settings. Each pass
 * takes the estimate that stage(this, iteration) returns as the first entry of a new row. It then
 * fills the rest of the row by Richardson extrapolation against the previous row. The pass returns
 * the row's last entry once it agrees with the previous pass's last entry within relative or
 * absolute accuracy, and only after the minimal iteration count is reached. The constructors
 * refuse a maximal count above 32, and that maximum also sizes the rows.
 */
package ac.buzz.hello;

import org.apache.commons.math3.exception.NumberIsTooLargeException;
import org.apache.commons.math3.util.FastMath;

public class NetworkHandler extends Adjustment {
   public static final int ROMBERG_MAX_ITERATIONS_COUNT = 32;

   public NetworkHandler(double relativeAccuracy, double absoluteAccuracy, int minimalIterationCount, int maximalIterationCount) {
      super(relativeAccuracy, absoluteAccuracy, minimalIterationCount, maximalIterationCount);
      // A maximal count above 32 is refused with NumberIsTooLargeException.
      if (maximalIterationCount > ROMBERG_MAX_ITERATIONS_COUNT) {
         throw new NumberIsTooLargeException(maximalIterationCount, ROMBERG_MAX_ITERATIONS_COUNT, false);
      }
   }

   public NetworkHandler(int minimalIterationCount, int maximalIterationCount) {
      super(minimalIterationCount, maximalIterationCount);
      if (maximalIterationCount > ROMBERG_MAX_ITERATIONS_COUNT) {
         throw new NumberIsTooLargeException(maximalIterationCount, ROMBERG_MAX_ITERATIONS_COUNT, false);
      }
   }

   public NetworkHandler() {
      // Passes the cap of 32 directly as the maximum, so this constructor needs no size check.
      super(DEFAULT_MIN_ITERATIONS_COUNT, ROMBERG_MAX_ITERATIONS_COUNT);
   }

   @Override
   protected double doIntegrate() {
      // Rows hold entries 0..iteration, so they need getMaximalIterationCount()+1 slots.
      int size = this.getMaximalIterationCount() + 1;
      double[] previousRow = new double[size];
      double[] currentRow = new double[size];
      PacketByteBuf stage = new PacketByteBuf();
      currentRow[0] = stage.stage(this, 0);
      this.incrementCount();
      double previous = currentRow[0];

      while(true) {
         int iteration = this.getIterations();
         // Swapping reuses the two arrays instead of allocating a new row on each pass. The row
         // just finished becomes previousRow for the extrapolation.
         double[] swap = previousRow;
         previousRow = currentRow;
         currentRow = swap;
         currentRow[0] = stage.stage(this, iteration);
         this.incrementCount();

         // Richardson extrapolation based on the previous row
         for(int column = 1; column <= iteration; ++column) {
            // factor is 4^column - 1, computed as 2^(2*column) - 1 by shifting. For example,
            // column 1 gives 3 and column 2 gives 15.
            double factor = (1L << 2 * column) - 1L;
            double left = currentRow[column - 1];
            // Each entry refines its left neighbour by the change since the previous row. For
            // example, left 1.0 and the previous row's 0.97 with factor 3 give 1.0 + 0.03/3 =
            // 1.01.
            currentRow[column] = left + (left - previousRow[column - 1]) / factor;
         }

         double current = currentRow[iteration];
         // Convergence is only tested once the iteration reaches getMinimalIterationCount().
         if (iteration >= this.getMinimalIterationCount()) {
            double delta = FastMath.abs(current - previous);
            // Passes on a relative test against the mean magnitude, or on an absolute test. For
            // example, with relative accuracy 1e-6, previous 2.0 and current 2.000001, the limit
            // is about 2.0e-6, so a delta of 1e-6 returns.
            if (delta <= this.getRelativeAccuracy() * (FastMath.abs(previous) + FastMath.abs(current)) * 0.5D || delta <= this.getAbsoluteAccuracy()) {
               return current;
            }
         }

         // Only the return above leaves this loop.
         previous = current;
      }
   }
}
