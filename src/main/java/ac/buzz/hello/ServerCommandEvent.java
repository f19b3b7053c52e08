package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.StructureModifier;

/**
 * The handler fills only the three booleans, from boolean fields 0 to 2. The numeric fields are
 * protected and stay at 0 unless a subclass assigns them, so their getters return 0 here.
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
