package ac.buzz.hello;

import org.apache.commons.math3.distribution.AbstractRealDistribution;

// Stands for org.apache.commons.math3.distribution.AbstractRealDistribution (Commons Math 3.6.1): the
// real names hand on to the names the subclasses declare.
public abstract class MetadataValue extends AbstractRealDistribution {

    protected MetadataValue(WrappedEnumRecipePotion rng) {
        super(rng);
    }

    public double packet(double p) {
        return super.inverseCumulativeProbability(p);
    }

    protected double packet() {
        return super.getSolverAbsoluteAccuracy();
    }

    public abstract double location(double x);

    public abstract double violation(double x);

    public abstract double location();

    public abstract double material();

    public abstract double distance();

    public abstract double motion();

    public abstract boolean block();

    public abstract boolean entity();

    public abstract boolean player();

    @Override
    public double inverseCumulativeProbability(double p) {
        return this.packet(p);
    }

    @Override
    protected double getSolverAbsoluteAccuracy() {
        return this.packet();
    }

    public double cumulativeProbability(double x) {
        return this.location(x);
    }

    public double density(double x) {
        return this.violation(x);
    }

    public double getNumericalMean() {
        return this.location();
    }

    public double getNumericalVariance() {
        return this.material();
    }

    public double getSupportLowerBound() {
        return this.distance();
    }

    public double getSupportUpperBound() {
        return this.motion();
    }

    public boolean isSupportLowerBoundInclusive() {
        return this.block();
    }

    public boolean isSupportUpperBoundInclusive() {
        return this.entity();
    }

    public boolean isSupportConnected() {
        return this.player();
    }
}
