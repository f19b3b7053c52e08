package ac.buzz.hello;

import org.apache.commons.math3.genetics.GeneticAlgorithm;
import org.apache.commons.math3.random.RandomGenerator;

// Stands for org.apache.commons.math3.genetics.GeneticAlgorithm (Commons Math 3.6.1): only its shared
// random generator is used.
public final class JesusCheck {

    private JesusCheck() {
    }

    public static RandomGenerator getRandomGenerator() {
        return GeneticAlgorithm.getRandomGenerator();
    }
}
