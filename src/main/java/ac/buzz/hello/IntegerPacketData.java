package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.StructureModifier;

/**
 * Holds copies of the integer fields as primitives, so later changes to the container are not
 * seen. The eleven integers follow the 1.8 spawn-entity packet: entity id, x, y, z (1/32 block),
 * velocity x, y, z (1/8000 block per tick), pitch, yaw (1/256 turn), object type (1 = boat) and
 * object data.
 */
public class IntegerPacketData extends SpawnReason {
    private int entityId;
    private int x;
    private int y;
    private int z;
    private int velocityX;
    private int velocityY;
    private int velocityZ;
    private int pitch;
    private int yaw;
    private int type;
    private int data;

    @Override
    public void read(PacketEvent event, PacketContainer container) {
        // Reads eleven integer fields, indexes 0 to 10. A container with fewer integer fields
        // makes the read fail.
        StructureModifier<Integer> integers = container.getIntegers();
        entityId = integers.read(0);
        x = integers.read(1);
        y = integers.read(2);
        z = integers.read(3);
        velocityX = integers.read(4);
        velocityY = integers.read(5);
        velocityZ = integers.read(6);
        pitch = integers.read(7);
        yaw = integers.read(8);
        type = integers.read(9);
        data = integers.read(10);
    }

    public int getEntityId() {
        return entityId;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public int getVelocityX() {
        return velocityX;
    }

    public int getVelocityY() {
        return velocityY;
    }

    public int getVelocityZ() {
        return velocityZ;
    }

    public int getPitch() {
        return pitch;
    }

    public int getYaw() {
        return yaw;
    }

    public int getType() {
        return type;
    }

    public int getData() {
        return data;
    }
}
