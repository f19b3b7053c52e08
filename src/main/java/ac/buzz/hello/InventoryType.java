package ac.buzz.hello;

import org.apache.commons.math3.distribution.BinomialDistribution;

// Stands for org.apache.commons.math3.distribution.BinomialDistribution (Commons Math 3.6.1).
public class InventoryType extends BinomialDistribution {

    public InventoryType(WrappedEnumRecipePotion rng, int trials, double p) {
        super(rng, trials, p);
    }

    public double violation(int x) {
        return this.cumulativeProbability(x);
    }

    public double vector(int x) {
        return this.probability(x);
    }
}
