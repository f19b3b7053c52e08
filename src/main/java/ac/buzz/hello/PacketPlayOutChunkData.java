package ac.buzz.hello;

// Stands for org.apache.commons.math3.optimization.PointValuePair (Commons Math 3.6.1).
@Deprecated
public class PacketPlayOutChunkData extends org.apache.commons.math3.optimization.PointValuePair {

    public PacketPlayOutChunkData(final double[] point, final double value) {
        super(point, value);
    }
}
