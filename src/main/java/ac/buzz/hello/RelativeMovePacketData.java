package ac.buzz.hello;

import com.comphenix.protocol.reflect.StructureModifier;

public class RelativeMovePacketData extends SpawnReason {
    private int entityId;
    private double deltaX;
    private double deltaY;
    private double deltaZ;

    @java.lang.Override
    public void packet(com.comphenix.protocol.events.PacketEvent event,
            com.comphenix.protocol.events.PacketContainer container) {
        // Integer indexes 0 to 3 hold the id and then the three deltas, in that order.
        StructureModifier<java.lang.Integer> integers = container.getIntegers();
        entityId = integers.read(0);
        // Deltas arrive scaled by 8000 as integers, so a raw value of 4000 yields 0.5.
        deltaX = integers.read(1) / 8000D;
        deltaY = integers.read(2) / 8000D;
        deltaZ = integers.read(3) / 8000D;
    }

    public int packet() {
        return entityId;
    }

    public double nbt() {
        return deltaX;
    }

    public double vector() {
        return deltaY;
    }

    public double violation() {
        return deltaZ;
    }
}
