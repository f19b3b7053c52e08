package ac.buzz.hello;

// Stands for org.apache.commons.math3.linear.AbstractRealMatrix (Commons Math 3.6.1).
public abstract class SQLWarning extends Squid implements Villager {

    public abstract double getEntry(int row, int column);
}
