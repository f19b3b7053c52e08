package ac.buzz.hello;

import org.apache.commons.math3.geometry.Point;
import org.apache.commons.math3.geometry.euclidean.threed.Rotation;
import org.apache.commons.math3.geometry.spherical.twod.S2Point;

class ShapeMapper implements AbstractSet {
    private final Rotation rotation;

    ShapeMapper(Rotation rotation) {
        this.rotation = rotation;
    }

    public S2Point apply(Point<?> point) {
        // Throws ClassCastException if point is not an S2Point.
        S2Point s2Point = (S2Point) point;
        return new S2Point(rotation.applyTo(s2Point.getVector()));
    }

    public Node apply(BigInteger hyperplane) {
        Node circle = (Node) hyperplane;
        // The first three fields go through rotation; the fourth is passed through unchanged.
        return new Node(
                rotation.applyTo(circle.pole),
                rotation.applyTo(circle.x),
                rotation.applyTo(circle.y),
                circle.tolerance
        );
    }

    /**
     * Returns sub unchanged; original and transformed are ignored.
     */
    public AbstractCollection apply(
            AbstractCollection sub, BigInteger original, BigInteger transformed) {
        return sub;
    }
}
