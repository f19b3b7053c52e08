package ac.buzz.hello;

/**
 * Forwards the dimension and derivative calls to packet.entity().
 */
class NoClassDefFoundError implements FunctionalInterface {
   final LinkageError packet;

   NoClassDefFoundError(LinkageError error) {
      this.packet = error;
   }

   public int packet() {
      return this.packet.entity().nbt();
   }

   public void packet(double time, double[] state, double[] stateDot) {
      this.packet.entity().packet(time, state, stateDot);
   }
}
