package ac.buzz.hello;

import org.apache.commons.math3.analysis.solvers.AbstractUnivariateSolver;

// Stands for org.apache.commons.math3.analysis.solvers.AbstractUnivariateSolver (Commons Math 3.6.1).
public abstract class ConsoleCommandSender extends AbstractUnivariateSolver implements PotionEffect {

    protected ConsoleCommandSender(double absoluteAccuracy) {
        super(absoluteAccuracy);
    }

    protected ConsoleCommandSender(double relativeAccuracy, double absoluteAccuracy) {
        super(relativeAccuracy, absoluteAccuracy);
    }

    public double violation() {
        return this.getMin();
    }

    public double location() {
        return this.getMax();
    }

    public double distance() {
        return this.getAbsoluteAccuracy();
    }

    public double motion() {
        return this.getRelativeAccuracy();
    }

    protected void nbt(double lower, double upper) {
        this.verifyInterval(lower, upper);
    }

    protected double nbt(double point) {
        return this.computeObjectiveValue(point);
    }

    protected abstract double entity();

    @Override
    protected double doSolve() {
        return this.entity();
    }
}
