package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.StructureModifier;
import java.util.UUID;

public class SelectorComponent extends SpawnReason {
    private int entityId;
    private UUID uuid;
    private double x;
    private double y;
    private double z;
    private int blockX;
    private int blockY;
    private int blockZ;
    private float yaw;
    private float pitch;
    @Override
    public void packet(final PacketEvent event, final PacketContainer container) {
        final StructureModifier<java.lang.Integer> integers = container.getIntegers();
        final StructureModifier<java.lang.Byte> bytes = container.getBytes();
        // The nbt flag picks the source: either the first game profile's UUID or the first UUID
        // field.
        if (nbt) uuid = container.getGameProfiles().read(0).getUUID();
        else uuid = container.getUUIDs().read(0);
        entityId = integers.read(0);
        blockX = integers.read(1);
        blockY = integers.read(2);
        blockZ = integers.read(3);
        // Integers 1 to 3 are kept raw in blockX..Z and also read as 1/32 fixed point, so 320
        // becomes 10.0.
        x = integers.read(1) / 32.0;
        y = integers.read(2) / 32.0;
        z = integers.read(3) / 32.0;
        // Angle bytes are signed and count 1/256 of a turn: 64 gives 90 degrees, -64 gives -90.
        yaw = bytes.read(0) / 256f * 360f;
        pitch = bytes.read(1) / 256f * 360f;
    }
    public int packet() {
        return entityId;
    }
    public UUID nbt() {
        return uuid;
    }
    public double vector() {
        return x;
    }
    public double violation() {
        return y;
    }
    public double location() {
        return z;
    }
    public int material() {
        return blockX;
    }
    public int distance() {
        return blockY;
    }
    public int motion() {
        return blockZ;
    }
    public float block() {
        return yaw;
    }
    public float entity() {
        return pitch;
    }
}
