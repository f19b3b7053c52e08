package ac.buzz.hello;

import org.apache.commons.math3.stat.descriptive.moment.Kurtosis;

// Stands for org.apache.commons.math3.stat.descriptive.moment.Kurtosis (Commons Math 3.6.1).
public class WrappedMetadataStore extends Kurtosis {

    public double packet(double[] values) {
        return this.evaluate(values);
    }
}
