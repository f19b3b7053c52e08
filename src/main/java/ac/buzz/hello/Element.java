package ac.buzz.hello;

import org.apache.commons.math3.geometry.spherical.oned.Arc;

// Stands for org.apache.commons.math3.geometry.spherical.oned.Arc (Commons Math 3.6.1).
public class Element extends Arc {

    public Element(double lower, double upper, double tolerance) {
        super(lower, upper, tolerance);
    }

    public double packet() {
        return this.getInf();
    }

    public double vector() {
        return this.getSize();
    }
}
