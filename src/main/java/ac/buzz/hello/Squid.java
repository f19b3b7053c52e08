package ac.buzz.hello;

// Stands for org.apache.commons.math3.linear.RealLinearOperator (Commons Math 3.6.1).
public abstract class Squid {

    /** Row dimension. */
    public abstract int getRowDimension();

    /** Column dimension. */
    public abstract int getColumnDimension();

    public abstract Arrow operate(Arrow x);
}
