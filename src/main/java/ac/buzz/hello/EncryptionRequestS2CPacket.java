package ac.buzz.hello;

import org.apache.commons.math3.analysis.interpolation.BicubicInterpolatingFunction;

// Stands for org.apache.commons.math3.analysis.interpolation.BicubicInterpolatingFunction (Commons Math
// 3.6.1).
public class EncryptionRequestS2CPacket extends BicubicInterpolatingFunction {

    public EncryptionRequestS2CPacket(double[] x, double[] y, double[][] f, double[][] dFdX, double[][] dFdY, double[][] d2FdXdY) {
        super(x, y, f, dFdX, dFdY, d2FdXdY);
    }

    public boolean nbt(double x, double y) {
        return super.isValidPoint(x, y);
    }

    @Override
    public boolean isValidPoint(double x, double y) {
        return this.nbt(x, y);
    }
}
