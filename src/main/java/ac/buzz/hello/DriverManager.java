package ac.buzz.hello;

import org.apache.commons.math3.exception.MathUnsupportedOperationException;
import org.apache.commons.math3.geometry.partitioning.BSPTree;
import org.apache.commons.math3.geometry.spherical.twod.Sphere2D;
import org.apache.commons.math3.geometry.spherical.twod.SphericalPolygonsSet;

// Stands for org.apache.commons.math3.geometry.spherical.twod.SphericalPolygonsSet (Commons Math 3.6.1).
public class DriverManager extends SphericalPolygonsSet implements Format {

    public DriverManager(double tolerance) {
        // With no tree given, the region is the whole sphere.
        super(tolerance);
    }

    public DriverManager(BSPTree<Sphere2D> tree, double tolerance) {
        super(tree, tolerance);
    }

    public AlgorithmParameterGenerator packet(boolean includeBoundaryAttributes) {
        // Only a single cell can be handed over: the real tree is cut by real SubCircles, not by
        // Connections.
        BSPTree<Sphere2D> tree = this.getTree(includeBoundaryAttributes);
        // A leaf-only tree is either the full sphere or the empty region, so any region with a
        // boundary throws here.
        if (tree.getCut() != null) {
            throw new MathUnsupportedOperationException();
        }
        return new AlgorithmParameterGenerator(tree.getAttribute());
    }

    public Format buildNew(AlgorithmParameterGenerator tree) {
        // Keeps this region's tolerance. The new tree is a single leaf carrying the node's
        // attribute.
        return new DriverManager(new BSPTree<Sphere2D>(tree.getAttribute()), this.getTolerance());
    }
}
