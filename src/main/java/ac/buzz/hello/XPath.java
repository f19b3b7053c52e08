package ac.buzz.hello;

import org.apache.commons.math3.geometry.spherical.oned.S1Point;

// Stands for org.apache.commons.math3.geometry.spherical.oned.S1Point (Commons Math 3.6.1).
public class XPath extends S1Point implements ExploitCheck {

    public XPath(double alpha) {
        super(alpha);
    }

    public double vector() {
        return this.getAlpha();
    }
}
