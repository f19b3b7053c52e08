/*
 * Keeps a copy of a start point as optimization data for Apache Commons Math and hands out a fresh
 * copy on each read, so callers never share the stored array.
 */
package ac.buzz.hello;

@Deprecated
public class PacketPlayInSteerVehicle implements org.apache.commons.math3.optimization.OptimizationData {

    private final double[] init;

    public PacketPlayInSteerVehicle(double[] startPoint) {
        this.init = startPoint.clone();
    }

    public double[] getInitialGuess() {
        return this.init.clone();
    }
}
