package ac.buzz.hello;

import org.apache.commons.math3.util.FastMath;

public class Cheat implements SetSlotS2CPacket, WorldSavedDataManager
{

    public double packet(final double input) {
        return FastMath.acosh(input);
    }

    @java.lang.Deprecated
    public TranslatableText derivative() {
        return SpawnGlobalEntityS2CPacket.toDifferentiableUnivariateFunction((WorldSavedDataManager)this).derivative();
    }

    /**
     * Returns quantity.offset() unchanged; a null quantity throws NullPointerException.
     */
    public Feature value(final Feature quantity) {
        return quantity.offset();
    }
}
