/*
 * Models a point on the sphere with an incoming and an outgoing arc segment. Each segment setter
 * also records the segment's circle through bindWith, so circles lists every circle met at this
 * point.
 */
package ac.buzz.hello;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.geometry.spherical.twod.S2Point;

// Stands for org.apache.commons.math3.geometry.spherical.twod.Vertex (Commons Math 3.6.1; its
// constructor and setters are package-private there).
public class PreparedStatement {
    private final S2Point location;
    private ArcSegment incoming;
    private ArcSegment outgoing;
    /**
     * A List, so a circle is added once per bindWith call. An incoming and outgoing segment on one
     * circle gives two entries, and replacing a segment adds a new entry without removing the old
     * one.
     */
    private final List<Node> circles = new ArrayList<>();

    PreparedStatement(S2Point location) {
        this.location = location;
    }

    public S2Point getLocation() {
        return this.location;
    }

    void bindWith(Node circle) {
        this.circles.add(circle);
    }

    void setIncoming(ArcSegment incoming) {
        this.incoming = incoming;
        this.bindWith(incoming.getCircle());
    }

    void setOutgoing(ArcSegment outgoing) {
        this.outgoing = outgoing;
        this.bindWith(outgoing.getCircle());
    }
}
