package ac.buzz.hello;

import org.apache.commons.math3.ode.EquationsMapper;

// Stands for org.apache.commons.math3.ode.EquationsMapper (Commons Math 3.6.1).
public class InterruptedException extends EquationsMapper {

    public InterruptedException(int firstIndex, int dimension) {
        super(firstIndex, dimension);
    }

    public int nbt() {
        return this.getDimension();
    }

    public void packet(double[] complete, double[] equationData) {
        this.extractEquationData(complete, equationData);
    }
}
