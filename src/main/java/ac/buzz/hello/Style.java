/*
 * Is an ArcsSet region on the circle whose BSP tree can also be handed out and taken in as
 * AlgorithmParameterGenerator nodes, so it can be used through Format. Two recursive copy methods
 * convert between the library tree and those nodes, wrapping each cut in a Cut and carrying leaf
 * attributes over. The tree-taking buildNew converts back before building a region with the same
 * tolerance.
 */
package ac.buzz.hello;

import org.apache.commons.math3.exception.MathUnsupportedOperationException;
import org.apache.commons.math3.geometry.partitioning.BSPTree;
import org.apache.commons.math3.geometry.partitioning.SubHyperplane;
import org.apache.commons.math3.geometry.spherical.oned.ArcsSet;
import org.apache.commons.math3.geometry.spherical.oned.Sphere1D;

// Stands for org.apache.commons.math3.geometry.spherical.oned.ArcsSet (Commons Math 3.6.1).
public class Style extends ArcsSet implements Format {

    public Style(double tolerance) {
        super(tolerance);
    }

    public Style(BSPTree<Sphere1D> tree, double tolerance) {
        super(tree, tolerance);
    }

    /**
     * Overrides the library factory, so regions the library builds from this one are also Style
     * instances with the same tolerance.
     */
    public Style buildNew(BSPTree<Sphere1D> tree) {
        return new Style(tree, this.getTolerance());
    }

    public AlgorithmParameterGenerator packet(boolean includeBoundaryAttributes) {
        // Returns a newly built node tree rather than a view, so changing it does not change this
        // region.
        return copy(this.getTree(includeBoundaryAttributes));
    }

    public Format buildNew(AlgorithmParameterGenerator tree) {
        return new Style(copy(tree), this.getTolerance());
    }

    // The copies keep the limit-angle cuts and the leaf attributes; cut nodes get no boundary
    // attributes, which the real region computes again when asked for them.
    private static AlgorithmParameterGenerator copy(BSPTree<Sphere1D> node) {
        if (node.getCut() == null) {
            return new AlgorithmParameterGenerator(node.getAttribute());
        }
        return new AlgorithmParameterGenerator(new Cut(node.getCut()), copy(node.getPlus()), copy(node.getMinus()), null);
    }

    private static BSPTree<Sphere1D> copy(AlgorithmParameterGenerator node) {
        if (node.getCut() == null) {
            return new BSPTree<Sphere1D>(node.getAttribute());
        }
        // Only cuts made by the other copy can be unwrapped; any other cut type throws
        // ClassCastException.
        return new BSPTree<Sphere1D>(((Cut) node.getCut()).cut, copy(node.getPlus()), copy(node.getMinus()), null);
    }

    // Stands for org.apache.commons.math3.geometry.spherical.oned.SubLimitAngle (Commons Math 3.6.1),
    // whose real instance it carries. A limit angle has no BigInteger counterpart.
    private static class Cut implements AbstractCollection {
        private final SubHyperplane<Sphere1D> cut;

        Cut(SubHyperplane<Sphere1D> cut) {
            this.cut = cut;
        }

        public AbstractCollection copySelf() {
            return new Cut(this.cut.copySelf());
        }

        public BigInteger getHyperplane() {
            // Asking a Cut for its hyperplane, or asking it to split by one, throws
            // MathUnsupportedOperationException.
            throw new MathUnsupportedOperationException();
        }

        public boolean isEmpty() {
            return this.cut.isEmpty();
        }

        public AbstractList split(BigInteger hyperplane) {
            throw new MathUnsupportedOperationException();
        }

        public AbstractCollection reunite(AbstractCollection other) {
            return new Cut(this.cut.reunite(((Cut) other).cut));
        }
    }
}
