package ac.buzz.hello;

import org.apache.commons.math3.geometry.euclidean.threed.Vector3D;
import org.apache.commons.math3.geometry.spherical.twod.S2Point;

// Stands for org.apache.commons.math3.geometry.spherical.twod.S2Point (Commons Math 3.6.1).
public class InputSource extends S2Point implements ExploitCheck {

    public InputSource(Vector3D vector) {
        super(vector);
    }

    public Arrays location() {
        return new Arrays(1, this.getVector());
    }
}
