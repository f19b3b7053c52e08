package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.StructureModifier;

/**
 * Reads the client's flying packet: doubles 0 to 2 are x, y, z, floats 0 and 1 yaw and pitch,
 * booleans 0 to 2 on-ground, has-position and has-look.
 */
public class ServerCommandEvent extends SpawnReason {
    protected double vector;
    protected double violation;
    protected double location;
    protected float material;
    protected float distance;
    protected boolean motion;
    protected boolean block;
    protected boolean entity;
    @Override
    public void packet(final PacketEvent event, final PacketContainer container) {
        final StructureModifier<java.lang.Double> doubles = container.getDoubles();
        vector = doubles.read(0);
        violation = doubles.read(1);
        location = doubles.read(2);
        material = container.getFloat().read(0);
        distance = container.getFloat().read(1);
        final StructureModifier<java.lang.Boolean> booleans = container.getBooleans();
        motion = booleans.read(0);
        block = booleans.read(1);
        entity = booleans.read(2);
    }
    public double packet() {
        return vector;
    }
    public double nbt() {
        return violation;
    }
    public double vector() {
        return location;
    }
    public float violation() {
        return material;
    }
    public float location() {
        return distance;
    }
    public boolean material() {
        return motion;
    }
    public boolean distance() {
        return block;
    }
    public boolean motion() {
        return entity;
    }
}
