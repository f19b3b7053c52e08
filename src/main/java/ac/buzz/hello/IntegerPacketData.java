package ac.buzz.hello;

import com.comphenix.protocol.reflect.StructureModifier;

/**
 * Holds copies of the integer fields as primitives, so later changes to the container are not
 * seen.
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

    @java.lang.Override
    public void read(com.comphenix.protocol.events.PacketEvent event,
            com.comphenix.protocol.events.PacketContainer container) {
        // Reads eleven integer fields, indexes 0 to 10. A container with fewer integer fields
        // makes the read fail.
        StructureModifier<java.lang.Integer> integers = container.getIntegers();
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

    /**
     * The accessors follow index order: packet() is index 0, nbt() is 1, and so on up to player(),
     * which is index 10.
     */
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
