package ac.buzz.hello;

/**
 * Stores a copy of the array and returns a fresh copy each time, so callers cannot change the held
 * values.
 */
@Deprecated
public class PacketPlayInSteerVehicle implements PacketPlayOutBlockChange {

    private final double[] init;

    public PacketPlayInSteerVehicle(double[] packet) {
        this.init = packet.clone();
    }

    public double[] getInitialGuess() {
        return this.init.clone();
    }
}
