package ac.buzz.hello;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class CraftHangingBreakEvent {

    /**
     * Set at construction, so every copy, including packet() and clone(), gets a fresh timestamp
     * rather than this one.
     */
    private final long timestamp;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private boolean onGround;
    private float extra;

    /**
     * onGround stays false here, unlike the three-coordinate constructor, which sets it true.
     */
    public CraftHangingBreakEvent(Location location) {
        this.timestamp = System.currentTimeMillis();
        // extra defaults to 0.6 in every constructor except the seven-argument one.
        this.extra = 0.6F;
        this.x = location.getX();
        this.y = location.getY();
        this.z = location.getZ();
        this.yaw = location.getYaw();
        this.pitch = location.getPitch();
    }


    public CraftHangingBreakEvent(double x, double y, double z, float yaw, float pitch, boolean onGround) {
        this.timestamp = System.currentTimeMillis();
        this.extra = 0.6F;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        this.onGround = onGround;
    }

    public CraftHangingBreakEvent(double x, double y, double z) {
        this.timestamp = System.currentTimeMillis();
        this.extra = 0.6F;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = 0;
        this.pitch = 0;
        this.onGround = true;
    }

    public CraftHangingBreakEvent packet() {
        return new  CraftHangingBreakEvent(x, y, z, yaw, pitch, onGround, extra);
    }

    /**
     * Horizontal distance only, y is ignored: (0, 0, 0) to (3, 10, 4) gives 5.
     */
    public double packet(CraftHangingBreakEvent to) {
        return Math.sqrt(Math.pow((x - to.x), 2) + (Math.pow((z - to.z), 2)));
    }

    public Location packet(World world) {
        return new Location(world, x, y, z, yaw, pitch);
    }

    public Vector nbt() {
        return new Vector(x, y, z);
    }

    /**
     * Look vector from yaw and pitch in degrees, already unit length since cos² + sin² = 1.
     * Positive pitch gives negative y; yaw 0, pitch 0 gives (0, 0, 1) and yaw 90 gives (-1, 0, 0).
     */
    public Vector vector() {
        Vector vector = new Vector();

        double currentRotationX = block();
        double currentRotationY = entity();

        vector.setY(-Math.sin(Math.toRadians(currentRotationY)));

        double xz = Math.cos(Math.toRadians(currentRotationY));

        vector.setX(-xz * Math.sin(Math.toRadians(currentRotationX)));
        vector.setZ(xz * Math.cos(Math.toRadians(currentRotationX)));

        return vector;
    }

    /**
     * Same as vector() with tick added to the pitch only.
     */
    public Vector packet(float tick) {
        Vector vector = new Vector();

        double currentRotationX = block();
        double currentRotationY = (double) entity() + tick;

        vector.setY(-Math.sin(Math.toRadians(currentRotationY)));

        double xz = Math.cos(Math.toRadians(currentRotationY));

        vector.setX(-xz * Math.sin(Math.toRadians(currentRotationX)));
        vector.setZ(xz * Math.cos(Math.toRadians(currentRotationX)));

        return vector;
    }


    public CraftHangingBreakEvent nbt(CraftHangingBreakEvent to) {
        return new CraftHangingBreakEvent(this.x, this.y, this.z, to.yaw, to.pitch, onGround, extra);
    }

    public Vector violation() {
        double pitch = -Math.sin(Math.toRadians(this.pitch));
        double xz = Math.cos(Math.toRadians(this.pitch));
        return new Vector(-xz * Math.sin(Math.toRadians(this.yaw)), pitch, xz * Math.cos(Math.toRadians(this.yaw))).normalize();
    }


    public long location() {
        return this.timestamp;
    }

    public double material() {
        return this.x;
    }

    public double distance() {
        return this.y;
    }

    public double motion() {
        return this.z;
    }

    public float block() {
        return this.yaw;
    }

    public float entity() {
        return this.pitch;
    }

    public boolean player() {
        return this.onGround;
    }

    public float effect() {
        return this.extra;
    }

    public void packet(double x) {
        this.x = x;
    }

    public void nbt(double y) {
        this.y = y;
    }

    public void vector(double z) {
        this.z = z;
    }

    public void nbt(float yaw) {
        this.yaw = yaw;
    }

    public void vector(float pitch) {
        this.pitch = pitch;
    }

    public void packet(boolean onGround) {
        this.onGround = onGround;
    }

    public void violation(float extra) {
        this.extra = extra;
    }
    public CraftHangingBreakEvent(double x, double y, double z, float yaw, float pitch, boolean onGround, float extra) {
        this.timestamp = System.currentTimeMillis();
        this.x = x;
        this.y = y;
        this.z = z;
        this.extra = extra;
        this.yaw = yaw;
        this.pitch = pitch;
        this.onGround = onGround;
    }

    public Object clone() {
        return new CraftHangingBreakEvent(x,y,z,yaw,pitch,onGround,extra);
    }


}
