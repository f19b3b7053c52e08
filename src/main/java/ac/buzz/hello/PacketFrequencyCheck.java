package ac.buzz.hello;

// Stands for org.apache.commons.math3.genetics.Population (Commons Math 3.6.1).
public interface PacketFrequencyCheck extends Iterable<NoFallCheck> {
}
