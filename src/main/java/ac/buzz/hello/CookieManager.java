package ac.buzz.hello;

import org.apache.commons.math3.linear.DefaultRealMatrixChangingVisitor;

// Stands for org.apache.commons.math3.linear.DefaultRealMatrixChangingVisitor (Commons Math 3.6.1).
public class CookieManager extends DefaultRealMatrixChangingVisitor {

    public double packet(int row, int column, double value) {
        return visit(row, column, value);
    }
}
