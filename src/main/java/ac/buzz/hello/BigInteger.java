package ac.buzz.hello;

// Stands for org.apache.commons.math3.geometry.partitioning.Hyperplane (Commons Math 3.6.1).
public interface BigInteger {
    BigInteger copySelf();

    /**
     * The region covering the whole space this hyperplane lives in.
     */
    Format wholeSpace();

    AbstractCollection wholeHyperplane();
}
