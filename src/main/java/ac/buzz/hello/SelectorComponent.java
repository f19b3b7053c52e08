/*
 * Decodes one packet's entity id, UUID, position and angles into fields served by getters. read
 * must run first; until then the getters return 0 or null.
 */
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
    private int rawX;
    private int rawY;
    private int rawZ;
    private float yaw;
    private float pitch;
    @Override
    public void read(final PacketEvent event, final PacketContainer container) {
        // Integers hold the id then x, y and z; bytes hold yaw then pitch.
        final StructureModifier<Integer> integers = container.getIntegers();
        final StructureModifier<Byte> bytes = container.getBytes();
        // The legacy flag picks the source: either the first game profile's UUID or the first UUID
        // field.
        if (legacy) uuid = container.getGameProfiles().read(0).getUUID();
        else uuid = container.getUUIDs().read(0);
        entityId = integers.read(0);
        rawX = integers.read(1);
        rawY = integers.read(2);
        rawZ = integers.read(3);
        // Integers 1 to 3 are kept raw in rawX..Z and also read as 1/32 fixed point, so 320
        // becomes 10.0.
        x = integers.read(1) / 32.0;
        y = integers.read(2) / 32.0;
        z = integers.read(3) / 32.0;
        // An angle byte spans 256 steps over 360 degrees, so 64 becomes 90.0; Java bytes are
        // signed, so -64 becomes -90.0.
        yaw = bytes.read(0) / 256f * 360f;
        pitch = bytes.read(1) / 256f * 360f;
    }
    public int getEntityId() {
        return entityId;
    }
    public UUID getUuid() {
        return uuid;
    }
    public double getX() {
        return x;
    }
    public double getY() {
        return y;
    }
    public double getZ() {
        return z;
    }
    public int getRawX() {
        return rawX;
    }
    public int getRawY() {
        return rawY;
    }
    public int getRawZ() {
        return rawZ;
    }
    public float getYaw() {
        return yaw;
    }
    public float getPitch() {
        return pitch;
    }
}
