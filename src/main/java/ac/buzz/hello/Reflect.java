package ac.buzz.hello;

public class Reflect implements ServerIcon {
    private static final long SERIAL_VERSION = -9108154600539125566L;

    /**
     * Returns Mode.location of the values, weighted by weights.
     */
    public double compute(double[] values, double[] weights) {
        return org.apache.commons.math3.util.Mode.distance1(values, weights);
    }

}
