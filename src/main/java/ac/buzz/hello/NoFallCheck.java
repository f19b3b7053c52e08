/*
 * Base for genetic-algorithm chromosomes. Fitness comes from the subclass's fitness(), is computed
 * on first use and is then cached. Chromosomes order by that cached value. searchForFitnessUpdate
 * can copy fitness from a matching chromosome in a population instead of computing it.
 */
package ac.buzz.hello;

import org.apache.commons.math3.genetics.Fitness;

public abstract class NoFallCheck implements Fitness, Comparable<NoFallCheck> {
   /**
    * Negative infinity marks "not yet computed". A fitness() that itself returns negative infinity
    * is therefore called again on every getFitness().
    */
   private static final double NO_FITNESS = Double.NEGATIVE_INFINITY;
   private double fitness = NO_FITNESS;

   public double getFitness() {
      // The value is computed lazily, once, from fitness().
      if (this.fitness == NO_FITNESS) {
         this.fitness = this.fitness();
      }

      return this.fitness;
   }

   public int compareTo(NoFallCheck other) {
      // Computes fitness on either side if needed. Higher fitness sorts later.
      return Double.compare(this.getFitness(), other.getFitness());
   }

   /**
    * By default nothing matches, so searchForFitnessUpdate(population) leaves the value unchanged.
    */
   protected boolean isSame(NoFallCheck other) {
      return false;
   }

   protected NoFallCheck findSameChromosome(PacketFrequencyCheck population) {
      // Returns the first candidate, in the population's iteration order, that isSame accepts, or
      // null if there is none.
      for (NoFallCheck candidate : population) {
         if (this.isSame(candidate)) {
            return candidate;
         }
      }

      return null;
   }

   public void searchForFitnessUpdate(PacketFrequencyCheck population) {
      NoFallCheck match = this.findSameChromosome(population);
      if (match != null) {
         // Overwrites the cached value without calling fitness().
         this.fitness = match.getFitness();
      }

   }
}
