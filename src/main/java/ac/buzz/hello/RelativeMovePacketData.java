package ac.buzz.hello;

import com.comphenix.protocol.reflect.StructureModifier;

public class RelativeMovePacketData extends SpawnReason {
    private int entityId;
    private double velocityX;
    private double velocityY;
    private double velocityZ;

    @java.lang.Override
    public void read(com.comphenix.protocol.events.PacketEvent event,
            com.comphenix.protocol.events.PacketContainer container) {
        // Integer indexes 0 to 3 hold the id and then the three deltas, in that order.
        StructureModifier<java.lang.Integer> integers = container.getIntegers();
        entityId = integers.read(0);
        // Deltas arrive scaled by 8000 as integers, so a raw value of 4000 yields 0.5.
        velocityX = integers.read(1) / 8000D;
        velocityY = integers.read(2) / 8000D;
        velocityZ = integers.read(3) / 8000D;
    }

    public int getEntityId() {
        return entityId;
    }

    public double getVelocityX() {
        return velocityX;
    }

    public double getVelocityY() {
        return velocityY;
    }

    public double getVelocityZ() {
        return velocityZ;
    }
}
