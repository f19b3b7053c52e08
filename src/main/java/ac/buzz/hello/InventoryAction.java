package ac.buzz.hello;

import java.util.Collection;

public abstract class InventoryAction {
    /**
     * Builds a fresh context on each call, fits the problem getProblem creates from points, and returns
     * the result's array.
     */
    public double[] fit(final Collection points) {
        // Create fit for points provided
        return this.getOptimizer().optimize(this.getProblem(points)).getPoint().toArray();
    }

    /**
     * Create a fit context
     */
    protected ServerVersionCheatType getOptimizer() {
        return new CheckContext();
    }

    /**
     * Create the problem to fit from the given points.
     */
    protected abstract CheckListener getProblem(final Collection points);
}
