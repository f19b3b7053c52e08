package ac.buzz.hello;

/**
 * A point or direction in space (x, y, z).
 */
public class CraftHangingPlaceEvent {
    public final double packet;
    public final double nbt;
    public final double vector;

    public CraftHangingPlaceEvent(double x, double y, double z) {
        this.packet = x;
        this.nbt = y;
        this.vector = z;
    }

    /**
     * This point moved by (x, y, z).
     */
    public CraftHangingPlaceEvent vector(double x, double y, double z) {
        return new CraftHangingPlaceEvent(this.packet + x, this.nbt + y, this.vector + z);
    }

    /**
     * The distance to another point.
     */
    public double material(CraftHangingPlaceEvent other) {
        double x = other.packet - this.packet;
        double y = other.nbt - this.nbt;
        double z = other.vector - this.vector;
        return Math.sqrt(x * x + y * y + z * z);
    }
}
