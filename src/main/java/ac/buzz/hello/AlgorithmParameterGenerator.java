/*
 * Node of a binary space partition tree. A leaf has no cut and no children; an internal node holds
 * a cut and both children, and becomes their parent when it is built. The attribute is the only
 * field that can change after construction, and parent is set only by the constructor of the node
 * above.
 */
package ac.buzz.hello;

// Stands for org.apache.commons.math3.geometry.partitioning.BSPTree (Commons Math 3.6.1). The real
// tree only takes the real SubHyperplane as cut, so this one is written out.
public class AlgorithmParameterGenerator {
    private final AbstractCollection cut;
    private final AlgorithmParameterGenerator plus;
    private final AlgorithmParameterGenerator minus;
    /**
     * Null for a root; set when this node is handed to a parent's constructor.
     */
    private AlgorithmParameterGenerator parent;
    private Object attribute;

    public AlgorithmParameterGenerator(Object attribute) {
        this(null, null, null, attribute);
    }

    public AlgorithmParameterGenerator(AbstractCollection cut, AlgorithmParameterGenerator plus,
                                       AlgorithmParameterGenerator minus, Object attribute) {
        this.cut = cut;
        this.plus = plus;
        this.minus = minus;
        this.attribute = attribute;
        // Children come in pairs: a node given a plus child must also get a minus child, since
        // both are linked back to this node.
        if (plus != null) {
            plus.parent = this;
            minus.parent = this;
        }
    }

    public AbstractCollection getCut() {
        return this.cut;
    }

    public AlgorithmParameterGenerator getPlus() {
        return this.plus;
    }

    public AlgorithmParameterGenerator getMinus() {
        return this.minus;
    }

    public AlgorithmParameterGenerator getParent() {
        return this.parent;
    }

    public Object getAttribute() {
        return this.attribute;
    }

    public void setAttribute(Object attribute) {
        this.attribute = attribute;
    }
}
