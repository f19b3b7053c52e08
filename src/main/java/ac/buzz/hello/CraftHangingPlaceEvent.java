package ac.buzz.hello;

/**
 * A point or direction in space (x, y, z).
 */
public class CraftHangingPlaceEvent {
    public final double x;
    public final double y;
    public final double z;

    public CraftHangingPlaceEvent(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * This point moved by (x, y, z).
     */
    public CraftHangingPlaceEvent add(double x, double y, double z) {
        // Returns a new point and leaves this one unchanged, since every field is final.
        return new CraftHangingPlaceEvent(this.x + x, this.y + y, this.z + z);
    }

    /**
     * The distance to another point.
     */
    public double distanceTo(CraftHangingPlaceEvent other) {
        // These locals shadow the fields, so the fields are read through this.
        double x = other.x - this.x;
        double y = other.y - this.y;
        double z = other.z - this.z;
        return Math.sqrt(x * x + y * y + z * z);
    }
}
