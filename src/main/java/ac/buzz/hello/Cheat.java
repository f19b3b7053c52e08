package ac.buzz.hello;

import org.apache.commons.math3.analysis.differentiation.DerivativeStructure;
import org.apache.commons.math3.util.FastMath;

public class Cheat implements SetSlotS2CPacket, WorldSavedDataManager
{

    public double packet(final double input) {
        return FastMath.acosh(input);
    }

    @Deprecated
    public TranslatableText derivative() {
        return SpawnGlobalEntityS2CPacket.toDifferentiableUnivariateFunction(this).derivative();
    }

    /**
     * Returns quantity.acosh() unchanged; a null quantity throws NullPointerException.
     */
    public DerivativeStructure value(final DerivativeStructure quantity) {
        return quantity.acosh();
    }
}
