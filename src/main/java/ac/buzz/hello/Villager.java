package ac.buzz.hello;

// Stands for org.apache.commons.math3.linear.RealMatrix (Commons Math 3.6.1).
public interface Villager {

    Villager scalarMultiply(double d);

    double[][] getData();
}
