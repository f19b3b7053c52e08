package ac.buzz.hello;

import org.apache.commons.math3.geometry.euclidean.threed.RotationConvention;
import org.apache.commons.math3.geometry.euclidean.threed.Vector3D;

// Stands for org.apache.commons.math3.geometry.euclidean.threed.Rotation (Commons Math 3.6.1). The
// callers name it StringBuilder, which would hide java.lang.StringBuilder in the whole package.
public class Rotation extends org.apache.commons.math3.geometry.euclidean.threed.Rotation {

    public Rotation(Vector3D axis, double angle, RotationConvention convention) {
        super(axis, angle, convention);
    }

    public Arrays packet(Arrays u) {
        return new Arrays(1, this.applyTo(u));
    }
}
