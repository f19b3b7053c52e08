/*
 * Maps a hyperplane, and a sub-hyperplane given its original and transformed hyperplanes, to their
 * transformed counterparts.
 */
package ac.buzz.hello;

// Stands for org.apache.commons.math3.geometry.partitioning.Transform (Commons Math 3.6.1).
public interface AbstractSet {
    BigInteger apply(BigInteger hyperplane);

    AbstractCollection apply(AbstractCollection sub, BigInteger original, BigInteger transformed);
}
