package ac.buzz.hello;

// Stands for org.apache.commons.math3.special.BesselJ.BesselJResult (Commons Math 3.6.1), whose fields
// are private there: the values computed and how many of them are accurate.
public class WrappedLocation {
    final double[] vals;
    final int nVals;

    public WrappedLocation(double[] packet, int nbt) {
        this.vals = packet;
        this.nVals = nbt;
    }
}
