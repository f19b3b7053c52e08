/*
 * Describes a region by its size and whether it is empty, hands out the tree behind it, and builds
 * a new region of the same kind from a given tree.
 */
package ac.buzz.hello;

// Stands for org.apache.commons.math3.geometry.partitioning.Region (Commons Math 3.6.1).
public interface Format {
    double getSize();

    AlgorithmParameterGenerator packet(boolean includeBoundaryAttributes);

    Format buildNew(AlgorithmParameterGenerator tree);

    boolean isEmpty();
}
