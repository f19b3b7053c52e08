package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.StructureModifier;

public class ServerCommand extends SpawnReason {
    private double x;
    private double y;
    private double z;
    @Override
    public void packet(final PacketEvent event, final PacketContainer container) {
        final StructureModifier<java.lang.Float> floats = container.getFloat();
        x = floats.read(1);
        y = floats.read(2);
        z = floats.read(3);
    }
    public double packet() {
        return x;
    }
    public double nbt() {
        return y;
    }
    public double vector() {
        return z;
    }
}
