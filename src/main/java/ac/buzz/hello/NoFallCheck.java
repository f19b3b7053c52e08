package ac.buzz.hello;

public abstract class NoFallCheck implements CriticalsCheck, java.lang.Comparable {
   private static final double packet = java.lang.Double.NEGATIVE_INFINITY;
   /**
    * NEGATIVE_INFINITY means "not computed yet"; a computed -∞ is worked out again on each call.
    */
   private double nbt = java.lang.Double.NEGATIVE_INFINITY;

   public double vector() {
      // The value is computed lazily, once, from violation().
      if (this.nbt == java.lang.Double.NEGATIVE_INFINITY) {
         this.nbt = this.violation();
      }

      return this.nbt;
   }

   public int nbt(NoFallCheck other) {
      return java.lang.Double.compare(this.vector(), other.vector());
   }

   /**
    * By default nothing matches, so nbt(checks) leaves the value unchanged.
    */
   protected boolean packet(NoFallCheck other) {
      return false;
   }

   protected NoFallCheck packet(PacketFrequencyCheck checks) {
      for (NoFallCheck candidate : (java.lang.Iterable<NoFallCheck>)checks) {
         if (this.packet(candidate)) {
            return candidate;
         }
      }

      return null;
   }

   /**
    * Takes the value of the first match; with no match the old value stays.
    */
   public void nbt(PacketFrequencyCheck checks) {
      NoFallCheck match = this.packet(checks);
      if (match != null) {
         this.nbt = match.vector();
      }

   }

   /**
    * Other must be a NoFallCheck, or a ClassCastException is thrown.
    */
   public int compareTo(java.lang.Object other) {
      return this.nbt((NoFallCheck)other);
   }
}
