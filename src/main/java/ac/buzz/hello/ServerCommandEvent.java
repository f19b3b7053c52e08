/*
 * Holds one decoded movement packet's position, look and flags. read fills the fields and the
 * getters expose them. The fields are protected, so subclasses can read them directly.
 * SearchResult treats each instance of this type as one tick of its timer balance.
 */
package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.StructureModifier;

/**
 * Reads the client's flying packet: doubles 0 to 2 are x, y, z, floats 0 and 1 yaw and pitch,
 * booleans 0 to 2 on-ground, has-position and has-look.
 */
public class ServerCommandEvent extends SpawnReason {
    protected double x;
    protected double y;
    protected double z;
    protected float yaw;
    protected float pitch;
    protected boolean onGround;
    protected boolean hasPosition;
    protected boolean hasLook;
    @Override
    public void read(final PacketEvent event, final PacketContainer container) {
        final StructureModifier<Double> doubles = container.getDoubles();
        // Position doubles are read whether or not the has-position flag is set, so a look-only
        // packet's x, y and z are whatever its doubles hold.
        x = doubles.read(0);
        y = doubles.read(1);
        z = doubles.read(2);
        // Look floats are read regardless of the has-look flag.
        yaw = container.getFloat().read(0);
        pitch = container.getFloat().read(1);
        final StructureModifier<Boolean> booleans = container.getBooleans();
        // All three flags come from one boolean modifier, read in order 0, 1, 2.
        onGround = booleans.read(0);
        hasPosition = booleans.read(1);
        hasLook = booleans.read(2);
    }
    public double getX() {
        return x;
    }
    public double getY() {
        return y;
    }
    public double getZ() {
        return z;
    }
    public float getYaw() {
        return yaw;
    }
    public float getPitch() {
        return pitch;
    }
    /**
     * Values stay at their defaults, false or 0, until read has run.
     */
    public boolean isOnGround() {
        return onGround;
    }
    public boolean hasPosition() {
        return hasPosition;
    }
    public boolean hasLook() {
        return hasLook;
    }
}
