package ac.buzz.hello;

import org.apache.commons.math3.geometry.euclidean.threed.Vector3D;

// Stands for org.apache.commons.math3.geometry.euclidean.threed.Vector3D (Commons Math 3.6.1).
public class Arrays extends Vector3D {

    public Arrays(double a, Vector3D u) {
        super(a, u);
    }

    public Arrays(double a1, Vector3D u1, double a2, Vector3D u2) {
        super(a1, u1, a2, u2);
    }

    public Arrays state() {
        return new Arrays(1, this.normalize());
    }

    public Arrays phase() {
        return new Arrays(1, this.orthogonal());
    }

    public Arrays mode() {
        return new Arrays(1, this.negate());
    }

    public double distance(Arrays v) {
        return this.dotProduct(v);
    }

    public Arrays entity(Arrays v) {
        return new Arrays(1, this.crossProduct(v));
    }

    public static Arrays crossProduct(Arrays v1, Arrays v2) {
        return new Arrays(1, Vector3D.crossProduct(v1, v2));
    }

    public static double angle(Arrays v1, Arrays v2) {
        return Vector3D.angle(v1, v2);
    }

    public static double dotProduct(Arrays v1, Arrays v2) {
        return Vector3D.dotProduct(v1, v2);
    }
}
