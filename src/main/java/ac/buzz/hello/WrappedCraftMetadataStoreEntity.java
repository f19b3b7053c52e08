package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(violation = Violation.KILL_AURA, variant = "E", punishable = false)
public class WrappedCraftMetadataStoreEntity extends WrappedServiceProvider {
    public WrappedCraftMetadataStoreEntity(PacketPlayOutWindowItems context) {
        super(context);
    }

    @Override
    public void handle(SpawnReason packet, long lastPacket) {
        // Marks the session (setHitRaycast) only for a BlockFertilizeEvent while both
        // actions.isUsingItem() and settings.getPreventVanillaAutoblock() hold.
        if (packet instanceof BlockFertilizeEvent && actions.isUsingItem() && settings.getPreventVanillaAutoblock().getValue())
            session.setHitRaycast(true);
    }

    @Override
    public boolean isApplicable() {
        // The check applies when there is no session or session.getProtocolVersion() is 47 or lower.
        return session == null || session.getProtocolVersion() <= 47;
    }
}
