/*
 * A mutable player position record: coordinates, yaw, pitch, an on-ground flag, a friction value
 * and a creation timestamp. It converts to a Bukkit Location or Vector and derives view
 * directions. copy, clone and withRotationOf all go through the seven-argument constructor, so
 * they carry friction over.
 */
package ac.buzz.hello;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class CraftHangingBreakEvent {

    /**
     * Set at construction, so every copy, including copy() and clone(), gets a fresh timestamp
     * rather than this one.
     */
    private final long timestamp;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private boolean onGround;
    private float friction;

    /**
     * onGround stays false here. Only the coordinates and rotation of the Location are kept, not
     * its world.
     */
    public CraftHangingBreakEvent(Location location) {
        this.timestamp = System.currentTimeMillis();
        // friction (the slipperiness of the block below) defaults to 0.6 in every constructor
        // except the seven-argument one.
        this.friction = 0.6F;
        this.x = location.getX();
        this.y = location.getY();
        this.z = location.getZ();
        this.yaw = location.getYaw();
        this.pitch = location.getPitch();
    }


    public CraftHangingBreakEvent(double x, double y, double z, float yaw, float pitch, boolean onGround) {
        this.timestamp = System.currentTimeMillis();
        this.friction = 0.6F;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        this.onGround = onGround;
    }

    /**
     * Rotation is zeroed and onGround is set true.
     */
    public CraftHangingBreakEvent(double x, double y, double z) {
        this.timestamp = System.currentTimeMillis();
        this.friction = 0.6F;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = 0;
        this.pitch = 0;
        this.onGround = true;
    }

    public CraftHangingBreakEvent copy() {
        return new  CraftHangingBreakEvent(x, y, z, yaw, pitch, onGround, friction);
    }

    /**
     * Ignores y. Points (0,?,0) and (3,?,4) are 5 apart.
     */
    public double horizontalDistance(CraftHangingBreakEvent to) {
        return Math.sqrt(Math.pow((x - to.x), 2) + (Math.pow((z - to.z), 2)));
    }

    public Location toLocation(World world) {
        return new Location(world, x, y, z, yaw, pitch);
    }

    public Vector toVector() {
        return new Vector(x, y, z);
    }

    /**
     * Yaw and pitch are read as degrees. Yaw 0 and pitch 0 give (0,0,1), and yaw 90 gives about
     * (-1,0,0). Positive pitch points down, so pitch 90 gives y = -1.
     */
    public Vector getDirection() {
        Vector vector = new Vector();

        double currentRotationX = getYaw();
        double currentRotationY = getPitch();

        vector.setY(-Math.sin(Math.toRadians(currentRotationY)));

        double xz = Math.cos(Math.toRadians(currentRotationY));

        vector.setX(-xz * Math.sin(Math.toRadians(currentRotationX)));
        vector.setZ(xz * Math.cos(Math.toRadians(currentRotationX)));

        return vector;
    }

    /**
     * Same as getDirection() with the given offset added to the pitch only.
     */
    public Vector getDirection(float pitchOffset) {
        Vector vector = new Vector();

        double currentRotationX = getYaw();
        double currentRotationY = (double) getPitch() + pitchOffset;

        vector.setY(-Math.sin(Math.toRadians(currentRotationY)));

        double xz = Math.cos(Math.toRadians(currentRotationY));

        vector.setX(-xz * Math.sin(Math.toRadians(currentRotationX)));
        vector.setZ(xz * Math.cos(Math.toRadians(currentRotationX)));

        return vector;
    }


    /**
     * Keeps this position, onGround and friction, and takes only yaw and pitch from to.
     */
    public CraftHangingBreakEvent withRotationOf(CraftHangingBreakEvent to) {
        return new CraftHangingBreakEvent(this.x, this.y, this.z, to.yaw, to.pitch, onGround, friction);
    }

    /**
     * Uses the same formula as getDirection. The vector already has length 1, so normalize only
     * trims rounding error.
     */
    public Vector getNormalizedDirection() {
        double pitch = -Math.sin(Math.toRadians(this.pitch));
        double xz = Math.cos(Math.toRadians(this.pitch));
        return new Vector(-xz * Math.sin(Math.toRadians(this.yaw)), pitch, xz * Math.cos(Math.toRadians(this.yaw))).normalize();
    }


    public long getTimestamp() {
        return this.timestamp;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }

    public float getYaw() {
        return this.yaw;
    }

    public float getPitch() {
        return this.pitch;
    }

    public boolean isOnGround() {
        return this.onGround;
    }

    public float getFriction() {
        return this.friction;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setZ(double z) {
        this.z = z;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public void setFriction(float friction) {
        this.friction = friction;
    }
    /**
     * The only constructor that takes friction instead of defaulting it.
     */
    public CraftHangingBreakEvent(double x, double y, double z, float yaw, float pitch, boolean onGround, float friction) {
        this.timestamp = System.currentTimeMillis();
        this.x = x;
        this.y = y;
        this.z = z;
        this.friction = friction;
        this.yaw = yaw;
        this.pitch = pitch;
        this.onGround = onGround;
    }

    /**
     * Gives the same result as copy(), but declared as Object, so callers must cast it.
     */
    public Object clone() {
        return new CraftHangingBreakEvent(x,y,z,yaw,pitch,onGround,friction);
    }


}
