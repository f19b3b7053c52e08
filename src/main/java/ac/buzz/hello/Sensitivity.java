package ac.buzz.hello;

import org.apache.commons.math3.analysis.differentiation.DerivativeStructure;
import org.apache.commons.math3.util.FastMath;

/**
 * Stateless, and every method delegates. The deprecated derivative() passes this instance through
 * SpawnGlobalEntityS2CPacket.
 */
public class Sensitivity implements SetSlotS2CPacket, WorldSavedDataManager {
    public double packet(double x) {
        return FastMath.tanh(x);
    }

    @Deprecated
    public TranslatableText derivative() {
        return SpawnGlobalEntityS2CPacket.toDifferentiableUnivariateFunction(this).derivative();
    }

    public DerivativeStructure value(DerivativeStructure t) {
        return t.tanh();
    }
}
