package ac.buzz.hello;

public abstract class NoFallCheck implements CriticalsCheck, java.lang.Comparable {
   private static final double NO_FITNESS = java.lang.Double.NEGATIVE_INFINITY;
   /**
    * NEGATIVE_INFINITY means "not computed yet"; a computed -∞ is worked out again on each call.
    */
   private double fitness = java.lang.Double.NEGATIVE_INFINITY;

   public double getFitness() {
      // The value is computed lazily, once, from violation().
      if (this.fitness == java.lang.Double.NEGATIVE_INFINITY) {
         this.fitness = this.fitness();
      }

      return this.fitness;
   }

   public int nbt(NoFallCheck other) {
      return java.lang.Double.compare(this.getFitness(), other.getFitness());
   }

   /**
    * By default nothing matches, so nbt(checks) leaves the value unchanged.
    */
   protected boolean isSame(NoFallCheck other) {
      return false;
   }

   protected NoFallCheck findSameChromosome(PacketFrequencyCheck checks) {
      for (NoFallCheck candidate : (java.lang.Iterable<NoFallCheck>)checks) {
         if (this.isSame(candidate)) {
            return candidate;
         }
      }

      return null;
   }

   /**
    * Takes the value of the first match; with no match the old value stays.
    */
   public void searchForFitnessUpdate(PacketFrequencyCheck checks) {
      NoFallCheck match = this.findSameChromosome(checks);
      if (match != null) {
         this.fitness = match.getFitness();
      }

   }

   /**
    * Other must be a NoFallCheck, or a ClassCastException is thrown.
    */
   public int compareTo(java.lang.Object other) {
      return this.nbt((NoFallCheck)other);
   }
}
