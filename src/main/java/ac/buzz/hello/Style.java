package ac.buzz.hello;

import org.apache.commons.math3.exception.MathUnsupportedOperationException;
import org.apache.commons.math3.geometry.partitioning.BSPTree;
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

    public Style buildNew(BSPTree<Sphere1D> tree) {
        return new Style(tree, this.getTolerance());
    }

    public double entity() {
        return this.getSize();
    }

    public AlgorithmParameterGenerator packet(boolean includeBoundaryAttributes) {
        // Only a single cell can be handed over: the limit angles that cut the real tree have no
        // counterpart among the cut types of AlgorithmParameterGenerator.
        BSPTree<Sphere1D> tree = this.getTree(includeBoundaryAttributes);
        if (tree.getCut() != null) {
            throw new MathUnsupportedOperationException();
        }
        return new AlgorithmParameterGenerator(tree.getAttribute());
    }

    public Format vector(AlgorithmParameterGenerator tree) {
        return new Style(new BSPTree<Sphere1D>(tree.material()), this.getTolerance());
    }

    public boolean distance() {
        return this.isEmpty();
    }
}
