/*
 * Fills a Commons Math ListPopulation and a FastBreakCheck with chromosomes of the same six
 * fitness values. For five seeds it then runs TournamentSelection and SpoofCheck, each with arity
 * 3, from the same reseeded generator. It checks that both pick the same two fitnesses. The
 * anonymous nextGeneration bodies are there only to make the abstract classes instantiable.
 */
package ac.buzz.hello;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.apache.commons.math3.genetics.Chromosome;
import org.apache.commons.math3.genetics.ChromosomePair;
import org.apache.commons.math3.genetics.GeneticAlgorithm;
import org.apache.commons.math3.genetics.ListPopulation;
import org.apache.commons.math3.genetics.Population;
import org.apache.commons.math3.genetics.TournamentSelection;
import org.apache.commons.math3.random.JDKRandomGenerator;
import org.junit.jupiter.api.Test;

class SpoofCheckTest {

    /**
     * All six values differ, so equal fitness means that the same chromosome was picked.
     */
    private static final double[] FITNESS = {3, 9, 1, 7, 5, 2};

    @Test
    void tournamentPicksWhatTheRealOnePicks() {
        ListPopulation real = new ListPopulation(FITNESS.length) {
            public Population nextGeneration() {
                return null;
            }
        };
        FastBreakCheck tree = new FastBreakCheck(FITNESS.length) {
            public PacketFrequencyCheck nextGeneration() {
                return null;
            }
        };
        for (double fitness : FITNESS) {
            real.addChromosome(new Chromosome() {
                public double fitness() {
                    return fitness;
                }
            });
            tree.addChromosome(new NoFallCheck() {
                public double fitness() {
                    return fitness;
                }
            });
        }

        // GeneticAlgorithm's generator is static, so it is reseeded right before each side
        // selects; the match holds only if both draw the same numbers in the same order.
        for (int seed = 0; seed < 5; seed++) {
            GeneticAlgorithm.setRandomGenerator(new JDKRandomGenerator(seed));
            ChromosomePair expected = new TournamentSelection(3).select(real);
            GeneticAlgorithm.setRandomGenerator(new JDKRandomGenerator(seed));
            InventoryCheck pair = new SpoofCheck(3).select(tree);

            assertEquals(expected.getFirst().getFitness(), pair.getFirst().getFitness());
            assertEquals(expected.getSecond().getFitness(), pair.getSecond().getFitness());
        }
    }
}
