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
    public TranslatableText packet() {
        return SpawnGlobalEntityS2CPacket.packet((WorldSavedDataManager) this).packet();
    }

    public Feature packet(Feature payload) {
        return payload.delta();
    }
}
