/*
 * Copies the absolute position and view angles of a server position packet into fields on each
 * read, for handlers to query through the getters; the values stay those of the last read until
 * the next one.
 */
package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.StructureModifier;

/**
 * Reads the server's position (teleport) packet: doubles 0 to 2 are x, y, z, floats 0 and 1 yaw
 * and pitch.
 */
public class ComponentBuilder extends SpawnReason {
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;

    /**
     * Fields are overwritten in order, so a read that fails part way leaves a mix of new and old
     * values.
     */
    @Override
    public void read(PacketEvent event, PacketContainer container) {
        StructureModifier<Double> doubles = container.getDoubles();
        this.x = doubles.read(0);
        this.y = doubles.read(1);
        this.z = doubles.read(2);
        this.yaw = container.getFloat().read(0);
        this.pitch = container.getFloat().read(1);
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
}
