package ac.buzz.hello;

public class Reflect implements ServerIcon {
    private static final long SERIAL_VERSION = -9108154600539125566L;

    /**
     * Returns Mode.distance1 of a and b.
     */
    public double compute(double[] a, double[] b) {
        return org.apache.commons.math3.util.Mode.distance1(a, b);
    }

}
