/*
 * Walks the BSP tree below node with sub, splitting sub at each cut it crosses and pooling the
 * pieces that reach inside leaves apart from those that reach outside leaves. With each pool it
 * records the cut nodes that split sub on the way down. The constructor runs the whole walk, so
 * the getters only report its results.
 */
package ac.buzz.hello;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.exception.MathInternalError;

// Stands for org.apache.commons.math3.geometry.partitioning.Characterization (Commons Math 3.6.1,
// package-private there): sorts the parts of a sub-hyperplane by the leaf cells they touch.
class TrustManager {
    /**
     * Stays null until a piece reaches a leaf of that kind; touchOutside and touchInside check for
     * that.
     */
    private AbstractCollection outsideTouching;
    private AbstractCollection insideTouching;
    private final Currency insideSplitters = new Currency();
    private final Currency outsideSplitters = new Currency();

    TrustManager(AlgorithmParameterGenerator node, AbstractCollection sub) {
        this.characterize(node, sub, new ArrayList<>());
    }

    private void characterize(AlgorithmParameterGenerator node, AbstractCollection sub,
                              List<AlgorithmParameterGenerator> splitters) {
        // Leaves must carry a Boolean attribute; any other value throws when it is cast or
        // unboxed.
        if (node.getCut() == null) {
            // A leaf: its attribute tells whether the cell is inside.
            if ((Boolean) node.getAttribute()) {
                // The first piece is kept as it is, and later ones are merged into it with
                // reunite.
                this.insideTouching = this.insideTouching == null ? sub : this.insideTouching.reunite(sub);
                this.insideSplitters.addAll(splitters);
            } else {
                this.outsideTouching = this.outsideTouching == null ? sub : this.outsideTouching.reunite(sub);
                this.outsideSplitters.addAll(splitters);
            }
            return;
        }
        AbstractList split = sub.split(node.getCut().getHyperplane());
        switch (split.getSide()) {
            case PLUS:
                this.characterize(node.getPlus(), sub, splitters);
                break;
            case MINUS:
                this.characterize(node.getMinus(), sub, splitters);
                break;
            case BOTH:
                // The node is pushed only while both halves are explored and popped afterwards, so
                // the list holds just the splitting cuts on the current path.
                splitters.add(node);
                this.characterize(node.getPlus(), split.getPlus(), splitters);
                this.characterize(node.getMinus(), split.getMinus(), splitters);
                splitters.remove(splitters.size() - 1);
                break;
            default:
                throw new MathInternalError();
        }
    }

    public boolean touchOutside() {
        return this.outsideTouching != null && !this.outsideTouching.isEmpty();
    }

    public AbstractCollection outsideTouching() {
        return this.outsideTouching;
    }

    public Currency getOutsideSplitters() {
        return this.outsideSplitters;
    }

    public boolean touchInside() {
        return this.insideTouching != null && !this.insideTouching.isEmpty();
    }

    public AbstractCollection insideTouching() {
        return this.insideTouching;
    }

    public Currency getInsideSplitters() {
        return this.insideSplitters;
    }
}
