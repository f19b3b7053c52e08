package ac.buzz.hello;

import org.apache.commons.math3.stat.descriptive.moment.Skewness;

// Stands for org.apache.commons.math3.stat.descriptive.moment.Skewness (Commons Math 3.6.1).
public class WrappedStructure extends Skewness {

    public double packet(double[] values) {
        return this.evaluate(values);
    }
}
