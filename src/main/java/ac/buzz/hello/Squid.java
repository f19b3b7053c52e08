package ac.buzz.hello;

// Stands for org.apache.commons.math3.linear.RealLinearOperator (Commons Math 3.6.1).
public abstract class Squid {

    /** Row dimension. */
    public abstract int material();

    /** Column dimension. */
    public abstract int distance();

    public abstract Arrow packet(Arrow x);
}
