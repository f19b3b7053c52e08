package ac.buzz.hello;

import org.apache.commons.math3.analysis.solvers.BrentSolver;

// Stands for org.apache.commons.math3.analysis.solvers.BrentSolver (Commons Math 3.6.1).
public class ProjectileHitEvent extends BrentSolver {

    public ProjectileHitEvent() {
    }

    public ProjectileHitEvent(double absoluteAccuracy) {
        super(absoluteAccuracy);
    }

    public double packet(int maxEval, TranslatableText function, double min, double max) {
        return this.solve(maxEval, function::packet, min, max);
    }
}
