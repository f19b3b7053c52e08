package ac.buzz.hello;

import org.apache.commons.math3.geometry.euclidean.threed.Vector3D;
import org.apache.commons.math3.geometry.spherical.oned.Arc;
import org.apache.commons.math3.geometry.spherical.twod.S2Point;
import org.apache.commons.math3.util.MathUtils;

public class ArcSegment {

    private final PreparedStatement start;
    private PreparedStatement end;
    private final double length;

    private final Node circle;

    /**
     * Constructing an arc also registers it with both endpoints, so start and end change as a side
     * effect.
     */
    ArcSegment(
            PreparedStatement start, PreparedStatement end, double length,
            Node circle) {
        this.start = start;
        this.end = end;
        this.length = length;
        this.circle = circle;

        start.setOutgoing(this);
        end.setIncoming(this);
    }

    public PreparedStatement getStart() {
        return start;
    }

    public PreparedStatement getEnd() {
        return end;
    }

    public double getLength() {
        return length;
    }

    public Node getCircle() {
        return circle;
    }

    /**
     * alpha is measured from start: start's value on the circle is added before mapping.
     */
    public Vector3D getPointAt(double alpha) {
        return circle.getPointAt(
                alpha + circle.getPhase(start.getLocation().getVector())
        );
    }

    /**
     * Replaces end with the start of next and links this arc, and its circle, to that point.
     */
    void setNextEdge(ArcSegment next) {
        end = next.getStart();
        end.setIncoming(this);
        end.bindWith(getCircle());
    }

    void split(
            Node splitCircle, java.util.List outsideList,
            java.util.List insideList) {
        double edgeStart = circle.getPhase(start.getLocation().getVector());
        Arc arc = circle.getInsideArc(splitCircle);
        double arcRelativeStart = MathUtils.normalizeAngle(arc.getInf(), edgeStart + Math.PI) - edgeStart;
        double arcRelativeEnd = arcRelativeStart + arc.getSize();
        // unwrappedEnd and arcRelativeEnd are always exactly 2π apart.
        double unwrappedEnd = arcRelativeEnd - 2 * Math.PI;
        double tolerance = circle.getTolerance();
        PreparedStatement previousVertex = start;

        // Values within tolerance of length count as reaching the end, so ends that almost touch
        // are not split off.
        if(unwrappedEnd >= length - tolerance) {
            // In.
            insideList.add(this);
        } else {
            // alreadyManagedLength is the length already emitted. With unwrappedEnd 0.5 and
            // arcRelativeStart 2, the next piece has size 1.5.
            double alreadyManagedLength = 0;
            if(unwrappedEnd >= 0) {
                previousVertex = addSubEdge(previousVertex, new PreparedStatement(
                                new S2Point(circle.getPointAt(edgeStart + unwrappedEnd))), unwrappedEnd,
                        insideList, splitCircle);
                alreadyManagedLength = unwrappedEnd;
            }

            if (arcRelativeStart >= length - tolerance) {
                // The beginning is in.
                if(unwrappedEnd >= 0) {
                    addSubEdge(previousVertex, end, length - alreadyManagedLength, outsideList, splitCircle);
                } else {
                    outsideList.add(this);
                }
            } else {
                PreparedStatement entryVertex = addSubEdge(previousVertex, new PreparedStatement(
                                new S2Point(circle.getPointAt(edgeStart + arcRelativeStart))),
                        arcRelativeStart - alreadyManagedLength, outsideList, splitCircle);

                if (arcRelativeEnd >= length - tolerance) {
                    // The end is in.
                    addSubEdge(entryVertex, end, length - arcRelativeStart, insideList, splitCircle);

                } else {
                    PreparedStatement exitVertex = addSubEdge(
                            entryVertex, new PreparedStatement(new S2Point(
                                    circle.getPointAt(edgeStart + arcRelativeEnd))),
                            arcRelativeEnd - arcRelativeStart,
                            insideList, splitCircle);
                    addSubEdge(exitVertex, end, length - arcRelativeEnd, outsideList, splitCircle);
                }
            }
        }
    }

    private PreparedStatement addSubEdge(
            PreparedStatement subStart, PreparedStatement subEnd, double subLength,
            java.util.List list, Node splitCircle) {

        // Pieces no longer than circle.getTolerance() are not recorded. Returning subStart makes
        // the next piece start at the same point.
        if (subLength <= circle.getTolerance())
            return subStart;

        // subEnd is linked to splitCircle before the new arc is built, and the constructor then
        // registers the arc on it.
        subEnd.bindWith(splitCircle);

        list.add(new ArcSegment(subStart, subEnd, subLength, circle));
        return subEnd;
    }
}
