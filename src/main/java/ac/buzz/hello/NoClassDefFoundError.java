package ac.buzz.hello;

/**
 * Forwards the dimension and derivative calls to packet.entity().
 */
class NoClassDefFoundError implements FunctionalInterface {
   final LinkageError integrator;

   NoClassDefFoundError(LinkageError error) {
      this.integrator = error;
   }

   public int packet() {
      return this.integrator.entity().getTotalDimension();
   }

   public void packet(double time, double[] state, double[] stateDot) {
      this.integrator.entity().computeDerivatives(time, state, stateDot);
   }
}
