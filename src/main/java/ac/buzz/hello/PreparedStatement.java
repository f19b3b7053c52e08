package ac.buzz.hello;

import java.util.ArrayList;
import java.util.List;

// Stands for org.apache.commons.math3.geometry.spherical.twod.Vertex (Commons Math 3.6.1; its
// constructor and setters are package-private there).
public class PreparedStatement {
    private final InputSource location;
    private ArcSegment incoming;
    private ArcSegment outgoing;
    private final List<Node> circles = new ArrayList<>();

    PreparedStatement(InputSource location) {
        this.location = location;
    }

    public InputSource getLocation() {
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
