package ac.buzz.hello;

import org.apache.commons.math3.optim.univariate.SearchInterval;

// Stands for org.apache.commons.math3.optim.univariate.SearchInterval (Commons Math 3.6.1).
public class PhaseDetector extends SearchInterval implements CraftPotionRecipe {

    public PhaseDetector(double lo, double hi, double init) {
        super(lo, hi, init);
    }

    public double packet() {
        return getMin();
    }

    public double nbt() {
        return getMax();
    }

    public double vector() {
        return getStartValue();
    }
}
