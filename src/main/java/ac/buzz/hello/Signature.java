package ac.buzz.hello;

// Stands for org.apache.commons.math3.geometry.partitioning.BSPTree.VanishingCutHandler (Commons Math 3.6.1).
public interface Signature {
    /**
     * Called for a node whose cut has vanished; returns the node to put in its place.
     */
    AlgorithmParameterGenerator fixNode(AlgorithmParameterGenerator node);
}
