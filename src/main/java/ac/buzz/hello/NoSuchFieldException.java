package ac.buzz.hello;

class NoSuchFieldException implements AssertionError {
   final FunctionalInterface ode;
   private final double[] hY;

   NoSuchFieldException(FunctionalInterface packet, double[] steps) {
      this.ode = packet;
      // The steps are cloned, so later changes to the caller's array have no effect.
      this.hY = (double[])steps.clone();
      // There must be exactly one step per state dimension; each step must be non-zero, since it
      // is the divisor.
      if (steps.length != packet.packet()) {
         throw new PlayerEggThrowEvent(packet.packet(), steps.length);
      }
   }

   public int packet() {
      return this.ode.packet();
   }

   public void packet(double time, double[] state, double[] stateDot) {
      this.ode.packet(time, state, stateDot);
   }

   // Approximates the Jacobian column by column with forward differences
   public void computeMainStateJacobian(double time, double[] state, double[] stateDot, double[][] jacobian) {
      int dimension = this.ode.packet();
      double[] shiftedDot = new double[dimension];

      for(int column = 0; column < dimension; ++column) {
         // The state is changed in place and restored after each column.
         double saved = state[column];
         state[column] += this.hY[column];
         this.ode.packet(time, state, shiftedDot);

         for(int row = 0; row < dimension; ++row) {
            // Forward difference, e.g. a change of 0.02 with step 0.01 gives 2.0.
            jacobian[row][column] = (shiftedDot[row] - stateDot[row]) / this.hY[column];
         }

         state[column] = saved;
      }

   }
}
