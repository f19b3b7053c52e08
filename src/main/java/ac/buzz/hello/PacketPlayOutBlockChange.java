package ac.buzz.hello;

// Stands for org.apache.commons.math3.optimization.OptimizationData (Commons Math 3.6.1), a marker.
@Deprecated
public interface PacketPlayOutBlockChange extends org.apache.commons.math3.optimization.OptimizationData {
}
