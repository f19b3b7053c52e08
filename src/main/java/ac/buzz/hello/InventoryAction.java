package ac.buzz.hello;

import java.util.Collection;

public abstract class InventoryAction {
    /**
     * Builds a fresh context on each call, fits the problem nbt creates from points, and returns
     * the result's array.
     */
    public double[] packet(final Collection points) {
        // Create fit for points provided
        return this.packet().packet(this.nbt(points)).location().distance();
    }

    /**
     * Create a fit context
     */
    protected ServerVersionCheatType packet() {
        return new CheckContext();
    }

    /**
     * Create the problem to fit from the given points.
     */
    protected abstract CheckListener nbt(final Collection points);
}
