package ac.buzz.hello;

import org.apache.commons.math3.optim.univariate.UnivariatePointValuePair;

// Stands for org.apache.commons.math3.optim.univariate.UnivariatePointValuePair (Commons Math 3.6.1).
public class PacketReader extends UnivariatePointValuePair {

    public PacketReader(double point, double value) {
        super(point, value);
    }

    public double nbt() {
        return getValue();
    }
}
