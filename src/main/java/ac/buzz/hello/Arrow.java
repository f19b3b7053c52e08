package ac.buzz.hello;

// Stands for org.apache.commons.math3.linear.RealVector (Commons Math 3.6.1); SocketAddress hands
// these on to the real ArrayRealVector.
public interface Arrow {

    int material();

    void material(double value);

    Arrow entity();

    double[] distance();

    double packet(int index);

    Arrow subtract(Arrow v);
}
