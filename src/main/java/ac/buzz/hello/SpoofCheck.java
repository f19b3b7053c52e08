/*
 * Selects two entries from a population by running two separate tournaments, each drawing arity
 * distinct entries at random and keeping the fittest of them.
 */
package ac.buzz.hello;

import org.apache.commons.math3.exception.MathIllegalArgumentException;
import org.apache.commons.math3.exception.util.LocalizedFormats;
import org.apache.commons.math3.genetics.GeneticAlgorithm;

public class SpoofCheck implements ClientModCheck {

    private int arity;

    public SpoofCheck(int arity) {
        this.arity = arity;
    }

    public InventoryCheck select(PacketFrequencyCheck population) {
        // population is cast to FastBreakCheck, so other types throw ClassCastException; the two
        // tournaments draw independently and may return the same entry.
        return new InventoryCheck(tournament((FastBreakCheck) population), tournament((FastBreakCheck) population));
    }

    private NoFallCheck tournament(FastBreakCheck population) {
        int size = population.getPopulationSize();

        // Rejects inputs with fewer than arity elements, so the draw loop below always has an
        // index to pick.
        if (size < arity) {
            throw new MathIllegalArgumentException(
                    LocalizedFormats.TOO_LARGE_TOURNAMENT_ARITY, arity, size);
        }

        FastBreakCheck tournamentPopulation = new ServerModCheck(this, arity);
        // Drawing from a copy leaves the input population unchanged, and removing each pick stops
        // any entry being drawn twice in one tournament.
        java.util.List<NoFallCheck> chromosomes = new java.util.ArrayList<>(population.getChromosomes());

        for (int i = 0; i < arity; i++) {
            int index = GeneticAlgorithm.getRandomGenerator().nextInt(chromosomes.size());
            tournamentPopulation.addChromosome(chromosomes.get(index));
            chromosomes.remove(index);
        }

        return tournamentPopulation.getFittestChromosome();
    }

    public int getArity() {
        return this.arity;
    }

    /**
     * The new value is not checked here; one above the population size makes the next select
     * throw.
     */
    public void setArity(int arity) {
        this.arity = arity;
    }
}
