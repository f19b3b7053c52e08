package ac.buzz.hello;

/**
 * Stores a copy of the array and returns a fresh copy each time, so callers cannot change the held
 * values.
 */
@Deprecated
public class PacketPlayInSteerVehicle implements PacketPlayOutBlockChange {

    private final double[] packet;

    public PacketPlayInSteerVehicle(double[] packet) {
        this.packet = packet.clone();
    }

    public double[] packet() {
        return this.packet.clone();
    }
}
