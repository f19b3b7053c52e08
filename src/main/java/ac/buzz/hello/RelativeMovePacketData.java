package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.StructureModifier;

public class RelativeMovePacketData extends SpawnReason {
    private int entityId;
    private double velocityX;
    private double velocityY;
    private double velocityZ;

    @Override
    public void read(PacketEvent event, PacketContainer container) {
        // Integer indexes 0 to 3 hold the entity id and then the three velocity components, in that
        // order.
        StructureModifier<Integer> integers = container.getIntegers();
        entityId = integers.read(0);
        // Velocities arrive scaled by 8000 as integers, so a raw value of 4000 yields 0.5.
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
