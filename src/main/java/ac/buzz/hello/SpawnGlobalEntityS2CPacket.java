package ac.buzz.hello;

import org.apache.commons.math3.analysis.differentiation.DerivativeStructure;

// Stands for org.apache.commons.math3.analysis.FunctionUtils (Commons Math 3.6.1); only
// toDifferentiableUnivariateFunction is used, written here for this package's function types.
public class SpawnGlobalEntityS2CPacket {

    /**
     * Wraps f; the derivative is read from f at a DerivativeStructure of one free parameter and order 1.
     */
    public static SetSlotS2CPacket toDifferentiableUnivariateFunction(final WorldSavedDataManager f) {
        return new SetSlotS2CPacket() {
            public double packet(double x) {
                return f.packet(x);
            }

            public TranslatableText derivative() {
                return x -> f.value(new DerivativeStructure(1, 1, 0, x)).getPartialDerivative(1);
            }
        };
    }
}
