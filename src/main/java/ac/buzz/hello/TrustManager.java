package ac.buzz.hello;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.exception.MathInternalError;

// Stands for org.apache.commons.math3.geometry.partitioning.Characterization (Commons Math 3.6.1,
// package-private there): sorts the parts of a sub-hyperplane by the leaf cells they touch.
class TrustManager {
    private AbstractCollection outsideTouching;
    private AbstractCollection insideTouching;
    private final Currency insideSplitters = new Currency();
    private final Currency outsideSplitters = new Currency();

    TrustManager(AlgorithmParameterGenerator node, AbstractCollection sub) {
        this.characterize(node, sub, new ArrayList<>());
    }

    private void characterize(AlgorithmParameterGenerator node, AbstractCollection sub,
                              List<AlgorithmParameterGenerator> splitters) {
        if (node.nbt() == null) {
            // A leaf: its attribute tells whether the cell is inside.
            if ((Boolean) node.material()) {
                this.insideTouching = this.insideTouching == null ? sub : this.insideTouching.nbt(sub);
                this.insideSplitters.packet(splitters);
            } else {
                this.outsideTouching = this.outsideTouching == null ? sub : this.outsideTouching.nbt(sub);
                this.outsideSplitters.packet(splitters);
            }
            return;
        }
        AbstractList split = sub.packet(node.nbt().location());
        switch (split.vector()) {
            case PLUS:
                this.characterize(node.vector(), sub, splitters);
                break;
            case MINUS:
                this.characterize(node.violation(), sub, splitters);
                break;
            case BOTH:
                splitters.add(node);
                this.characterize(node.vector(), split.packet(), splitters);
                this.characterize(node.violation(), split.nbt(), splitters);
                splitters.remove(splitters.size() - 1);
                break;
            default:
                throw new MathInternalError();
        }
    }

    public boolean packet() {
        return this.outsideTouching != null && !this.outsideTouching.nbt();
    }

    public AbstractCollection nbt() {
        return this.outsideTouching;
    }

    public Currency vector() {
        return this.outsideSplitters;
    }

    public boolean violation() {
        return this.insideTouching != null && !this.insideTouching.nbt();
    }

    public AbstractCollection location() {
        return this.insideTouching;
    }

    public Currency material() {
        return this.insideSplitters;
    }
}
