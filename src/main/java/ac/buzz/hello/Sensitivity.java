package ac.buzz.hello;

import org.apache.commons.math3.util.FastMath;

/**
 * Stateless, and every method delegates. The deprecated packet() passes this instance through
 * SpawnGlobalEntityS2CPacket.
 */
public class Sensitivity implements SetSlotS2CPacket, WorldSavedDataManager {
    public double packet(double distance) {
        return FastMath.tanh(distance);
    }

    @java.lang.Deprecated
    public TranslatableText derivative() {
        return SpawnGlobalEntityS2CPacket.toDifferentiableUnivariateFunction((WorldSavedDataManager) this).derivative();
    }

    public Feature value(Feature payload) {
        return payload.delta();
    }
}
