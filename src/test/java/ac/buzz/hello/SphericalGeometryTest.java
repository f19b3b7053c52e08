/*
 * Builds the same great circles and arcs with Node, Connection, Style, ArcSegment and
 * PreparedStatement and with Commons Math's Circle, SubCircle and ArcsSet. It then compares poles,
 * offsets, phases, inside arcs, sides, sizes and the arcs left after a rotation. The circles come
 * from three fixed vectors a, b and c, none parallel to another. The last test splits an edge on
 * the equator by a second circle and checks the pieces' lengths and how they join.
 */
package ac.buzz.hello;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.geometry.euclidean.threed.Rotation;
import org.apache.commons.math3.geometry.euclidean.threed.RotationConvention;
import org.apache.commons.math3.geometry.euclidean.threed.Vector3D;
import org.apache.commons.math3.geometry.spherical.oned.Arc;
import org.apache.commons.math3.geometry.spherical.oned.ArcsSet;
import org.apache.commons.math3.geometry.spherical.twod.Circle;
import org.apache.commons.math3.geometry.spherical.twod.S2Point;
import org.apache.commons.math3.geometry.spherical.twod.SubCircle;
import org.junit.jupiter.api.Test;

class SphericalGeometryTest {
    /**
     * Passed to every circle and arc set; the asserts themselves use tighter deltas of 1e-15, or
     * 1e-12 in the split test.
     */
    private static final double TOLERANCE = 1.0e-10;
    /**
     * Not unit length; S2Point normalizes each one, and no two of them are parallel, so every pair
     * defines one great circle.
     */
    private final Vector3D a = new Vector3D(1, 2, 3);
    private final Vector3D b = new Vector3D(-2, 0.5, 1);
    private final Vector3D c = new Vector3D(0.3, -1, 2);

    @Test
    void greatCircleThroughTwoPointsMatchesCommonsMath() {
        Node node = new Node(new S2Point(this.a), new S2Point(this.b), TOLERANCE);
        Circle circle = new Circle(new S2Point(this.a), new S2Point(this.b), TOLERANCE);

        // Poles are compared by distance, so they must point the same way, not just lie on the
        // same axis.
        assertEquals(0, Vector3D.distance(circle.getPole(), node.getPole()), 1.0e-15);
        // The pole runs along a × b = (0.5, -7, 4.5): a lies on the circle, c is on the pole's
        // side (dot product 16.15) and (0, 0, -1) is on the other side (-4.5).
        for (Vector3D p : new Vector3D[] {this.a, this.c, new Vector3D(0, 0, -1)}) {
            assertEquals(circle.getOffset(new S2Point(p)), node.getOffset(new S2Point(p)), 1.0e-15);
            assertEquals(circle.getPhase(p), node.getPhase(p), 1.0e-15);
        }

        Node other = new Node(new S2Point(this.c), new S2Point(this.a), TOLERANCE);
        // The inside arc is the stretch of this circle that lies on the inner side of the second
        // circle, the one through c and a.
        Arc arc = circle.getInsideArc(new Circle(new S2Point(this.c), new S2Point(this.a), TOLERANCE));
        Arc nodeArc = node.getInsideArc(other);
        assertEquals(arc.getInf(), nodeArc.getInf(), 1.0e-15);
        assertEquals(arc.getSize(), nodeArc.getSize(), 1.0e-15);
    }

    @Test
    void wholeSubCircleSideMatchesCommonsMath() {
        Node node = new Node(new S2Point(this.a), new S2Point(this.b), TOLERANCE);
        Circle circle = new Circle(new S2Point(this.a), new S2Point(this.b), TOLERANCE);
        Node crossing = new Node(new S2Point(this.c), new S2Point(this.a), TOLERANCE);
        Circle realCrossing = new Circle(new S2Point(this.c), new S2Point(this.a), TOLERANCE);

        // Compares a circle that crosses this one with the reversed circle, which has the same
        // points but the opposite pole.
        assertEquals(circle.wholeHyperplane().side(realCrossing).name(), node.wholeHyperplane().side(crossing).name());
        assertEquals(circle.wholeHyperplane().side(circle.getReverse()).name(), node.wholeHyperplane().side(node.getReverse()).name());
        // A whole sub-circle spans the full 2 pi.
        assertEquals(circle.wholeHyperplane().getSize(), node.wholeHyperplane().getSize(), 1.0e-15);
    }

    @Test
    void rotatedPartialSubCirclesMatchCommonsMath() {
        Node node = new Node(new S2Point(this.a), new S2Point(this.b), TOLERANCE);
        Circle circle = new Circle(new S2Point(this.a), new S2Point(this.b), TOLERANCE);
        // A turn of 0.7 radians about c, which lies off the circle, so both the pole and the
        // phases move.
        Rotation rotation = new Rotation(this.c, 0.7, RotationConvention.VECTOR_OPERATOR);
        // The arc set starts at phase 0.5 and has length pi in the first round and pi / 2 in the
        // second.
        for (double upper : new double[] {Math.PI + 0.5, 0.5 * Math.PI + 0.5}) {
            ArcsSet arcs = new ArcsSet(0.5, upper, TOLERANCE);
            SubCircle real = (SubCircle) new SubCircle(circle, arcs).applyTransform(Circle.getTransform(rotation));
            // The Node side wraps the same arc set's tree in a Style and transforms it with Node's
            // own transform.
            Connection moved = (Connection) new Connection(node, new Style(arcs.getTree(false), TOLERANCE)).applyTransform(Node.getTransform(rotation));
            // Each arc set holds one arc, so its first entry is all that remains.
            Arc realArc = ((ArcsSet) real.getRemainingRegion()).asList().get(0);
            Arc arc = ((Style) moved.getRemainingRegion()).asList().get(0);
            assertEquals(realArc.getInf(), arc.getInf(), 1.0e-15);
            assertEquals(realArc.getSup(), arc.getSup(), 1.0e-15);
            assertEquals(real.getSize(), moved.getSize(), 1.0e-15);
            assertEquals(0, Vector3D.distance(((Circle) real.getHyperplane()).getPole(), ((Node) moved.getHyperplane()).getPole()), 1.0e-15);
        }
    }

    @Test
    void anEdgeSplitsAroundAnInsideArcWithinIt() {
        // An edge of 1.9 pi along the equator from phase 0; the cut circle crosses it at 0.5 and 0.5 + pi.
        Node equator = new Node(new S2Point(Vector3D.PLUS_I), new S2Point(Vector3D.PLUS_J), TOLERANCE);
        // The cut is the great circle through +k and the equator point at phase 0.5.
        Node cut = new Node(new S2Point(Vector3D.PLUS_K), new S2Point(equator.getPointAt(0.5)), TOLERANCE);
        double length = 1.9 * Math.PI;
        ArcSegment edge = new ArcSegment(new PreparedStatement(new S2Point(equator.getPointAt(0))),
                new PreparedStatement(new S2Point(equator.getPointAt(length))), length, equator);
        List<ArcSegment> outside = new ArrayList<>();
        List<ArcSegment> inside = new ArrayList<>();
        // Pieces of the edge go to the outside or inside list by which side of cut they lie on.
        edge.split(cut, outside, inside);

        // One inside piece from 0.5 to 0.5 + pi; the outside pieces run from 0 to 0.5 and from 0.5
        // + pi to 1.9 pi, which is about 0.757 long.
        assertEquals(1, inside.size());
        assertEquals(Math.PI, inside.get(0).getLength(), 1.0e-12);
        assertEquals(0.5 + Math.PI, equator.getPhase(inside.get(0).getEnd().getLocation().getVector()), 1.0e-12);
        assertEquals(2, outside.size());
        assertEquals(0.5, outside.get(0).getLength(), 1.0e-12);
        assertEquals(length - 0.5 - Math.PI, outside.get(1).getLength(), 1.0e-12);
        // The inside piece's end equals the start of the outside piece after it, so the pieces
        // chain without a gap.
        assertEquals(inside.get(0).getEnd(), outside.get(1).getStart());
    }
}
