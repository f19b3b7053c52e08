package ac.buzz.hello;

import com.comphenix.protocol.reflect.StructureModifier;

/**
 * Holds copies of the integer fields as primitives, so later changes to the container are not
 * seen.
 */
public class IntegerPacketData extends SpawnReason {
    private int integer0;
    private int integer1;
    private int integer2;
    private int integer3;
    private int integer4;
    private int integer5;
    private int integer6;
    private int integer7;
    private int integer8;
    private int integer9;
    private int integer10;

    @java.lang.Override
    public void packet(com.comphenix.protocol.events.PacketEvent event,
            com.comphenix.protocol.events.PacketContainer container) {
        // Reads eleven integer fields, indexes 0 to 10. A container with fewer integer fields
        // makes the read fail.
        StructureModifier<java.lang.Integer> integers = container.getIntegers();
        integer0 = integers.read(0);
        integer1 = integers.read(1);
        integer2 = integers.read(2);
        integer3 = integers.read(3);
        integer4 = integers.read(4);
        integer5 = integers.read(5);
        integer6 = integers.read(6);
        integer7 = integers.read(7);
        integer8 = integers.read(8);
        integer9 = integers.read(9);
        integer10 = integers.read(10);
    }

    /**
     * The accessors follow index order: packet() is index 0, nbt() is 1, and so on up to player(),
     * which is index 10.
     */
    public int packet() {
        return integer0;
    }

    public int nbt() {
        return integer1;
    }

    public int vector() {
        return integer2;
    }

    public int violation() {
        return integer3;
    }

    public int location() {
        return integer4;
    }

    public int material() {
        return integer5;
    }

    public int distance() {
        return integer6;
    }

    public int motion() {
        return integer7;
    }

    public int block() {
        return integer8;
    }

    public int entity() {
        return integer9;
    }

    public int player() {
        return integer10;
    }
}
