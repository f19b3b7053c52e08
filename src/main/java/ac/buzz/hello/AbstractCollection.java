/*
 * Contract for a bounded part of a hyperplane: copy it, read its hyperplane, test emptiness, split
 * it by another hyperplane and merge it with another part.
 */
package ac.buzz.hello;

// Stands for org.apache.commons.math3.geometry.partitioning.SubHyperplane (Commons Math 3.6.1).
public interface AbstractCollection {
    AbstractCollection copySelf();

    BigInteger getHyperplane();

    boolean isEmpty();

    AbstractList split(BigInteger hyperplane);

    AbstractCollection reunite(AbstractCollection other);
}
