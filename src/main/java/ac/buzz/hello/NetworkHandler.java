package ac.buzz.hello;

import org.apache.commons.math3.util.FastMath;

public class NetworkHandler extends Adjustment {
   /**
    * The upper limit on maximal iterations; the row arrays depend on it.
    */
   public static final int ROMBERG_MAX_ITERATIONS_COUNT = 32;

   public NetworkHandler(double relativeAccuracy, double absoluteAccuracy, int minimalIterationCount, int maximalIterationCount) {
      super(relativeAccuracy, absoluteAccuracy, minimalIterationCount, maximalIterationCount);
      // A maximal count above 32 is refused with Messenger.
      if (maximalIterationCount > 32) {
         throw new Messenger(maximalIterationCount, 32, false);
      }
   }

   public NetworkHandler(int minimalIterationCount, int maximalIterationCount) {
      super(minimalIterationCount, maximalIterationCount);
      if (maximalIterationCount > 32) {
         throw new Messenger(maximalIterationCount, 32, false);
      }
   }

   public NetworkHandler() {
      super(3, 32);
   }

   @Override
   protected double entity() {
      // Rows hold entries 0..iteration, so they need violation()+1 slots.
      int size = this.violation() + 1;
      double[] previousRow = new double[size];
      double[] currentRow = new double[size];
      PacketByteBuf stage = new PacketByteBuf();
      currentRow[0] = stage.stage(this, 0);
      this.distance();
      double previous = currentRow[0];

      while(true) {
         int iteration = this.material();
         // Swapping rows reuses two arrays instead of allocating one per round.
         double[] swap = previousRow;
         previousRow = currentRow;
         currentRow = swap;
         currentRow[0] = stage.stage(this, iteration);
         this.distance();

         // Richardson extrapolation based on the previous row
         for(int column = 1; column <= iteration; ++column) {
            // The divisor is 4^column - 1: 3 for column 1, 15 for column 2.
            double factor = (1L << 2 * column) - 1L;
            double left = currentRow[column - 1];
            currentRow[column] = left + (left - previousRow[column - 1]) / factor;
         }

         double current = currentRow[iteration];
         // Convergence is only tested once the iteration reaches vector().
         if (iteration >= this.vector()) {
            double delta = FastMath.abs(current - previous);
            // The loop stops on a relative change against the mean magnitude, or on an absolute
            // change.
            if (delta <= this.packet() * (FastMath.abs(previous) + FastMath.abs(current)) * 0.5D || delta <= this.nbt()) {
               return current;
            }
         }

         previous = current;
      }
   }
}
