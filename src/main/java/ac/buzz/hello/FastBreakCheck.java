/*
 * Holds an ordered list of NoFallCheck members, bounded by the limit given at construction.
 * Additions past the limit are refused, readers get an unmodifiable view, and the fittest member
 * is found by comparison. Subclasses say how the next generation is built.
 */
package ac.buzz.hello;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.math3.exception.NumberIsTooLargeException;
import org.apache.commons.math3.exception.util.LocalizedFormats;

// Stands for org.apache.commons.math3.genetics.ListPopulation (Commons Math 3.6.1). Its members are
// written here because the real one holds real Chromosomes, and NoFallCheck is the tree's own.
public abstract class FastBreakCheck implements PacketFrequencyCheck {

    private final List<NoFallCheck> chromosomes;

    private final int populationLimit;

    public FastBreakCheck(int limit) {
        // The limit also sets the list's first capacity; a negative limit makes ArrayList throw
        // IllegalArgumentException here.
        this.chromosomes = new ArrayList<>(limit);
        this.populationLimit = limit;
    }

    public abstract PacketFrequencyCheck nextGeneration();

    public void addChromosome(NoFallCheck chromosome) {
        // With limit 3 and three members held, a fourth add throws NumberIsTooLargeException and
        // the list stays at three.
        if (this.chromosomes.size() >= this.populationLimit) {
            throw new NumberIsTooLargeException(LocalizedFormats.LIST_OF_CHROMOSOMES_BIGGER_THAN_POPULATION_SIZE,
                    this.chromosomes.size(), this.populationLimit, false);
        }
        this.chromosomes.add(chromosome);
    }

    public List<NoFallCheck> getChromosomes() {
        // Callers see the live list but cannot change it, so addChromosome stays the only way in
        // and the limit holds.
        return Collections.unmodifiableList(this.chromosomes);
    }

    public int getPopulationSize() {
        return this.chromosomes.size();
    }

    /**
     * The first of the chromosomes with the highest fitness.
     */
    public NoFallCheck getFittestChromosome() {
        // An empty population makes get(0) throw IndexOutOfBoundsException.
        NoFallCheck best = this.chromosomes.get(0);
        for (NoFallCheck chromosome : this.chromosomes) {
            // Strictly greater, so on a tie the earlier member is kept.
            if (chromosome.compareTo(best) > 0) {
                best = chromosome;
            }
        }
        return best;
    }

    public java.util.Iterator<NoFallCheck> iterator() {
        return getChromosomes().iterator();
    }
}
