package ac.buzz.hello;

// Stands for org.apache.commons.math3.geometry.partitioning.BSPTreeVisitor (Commons Math 3.6.1).
public interface Cipher {
    SecretKeyFactory packet(AlgorithmParameterGenerator node);

    void nbt(AlgorithmParameterGenerator node);

    void vector(AlgorithmParameterGenerator node);
}
