package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(packet = Violation.KILL_AURA, nbt = "E", distance = false)
public class WrappedCraftMetadataStoreEntity extends WrappedServiceProvider {
    public WrappedCraftMetadataStoreEntity(PacketPlayOutWindowItems context) {
        super(context);
    }

    @Override
    public void packet(SpawnReason packet, long lastPacket) {
        // Marks the vector only for a BlockFertilizeEvent while both material.player() and
        // block.version().nbt() hold.
        if (packet instanceof BlockFertilizeEvent && material.player() && block.version().nbt())
            vector.vector(true);
    }

    @Override
    public boolean violation() {
        // The check is off when no vector is present or vector.packet() is 47 or lower.
        return vector == null || vector.packet() <= 47;
    }
}
