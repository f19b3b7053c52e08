package ac.buzz.hello;

import org.syronex.anticheat.check.NBT;
import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(packet = Violation.KILL_AURA, nbt = "G", location = NBT.EXPERIMENTAL)
public class WrappedCraftMetadataStoreItem extends WrappedServiceProvider {
    public WrappedCraftMetadataStoreItem(PacketPlayOutWindowItems context) {
        super(context);
    }

    private boolean phase;

    private int velocity;
    private int angle;

    @Override
    public void packet(SpawnReason packet, long lastPacket) {
        if (packet instanceof BlockFertilizeEvent) {
            // Keeps the count of ServerCommandEvent packets since the last BlockFertilizeEvent in
            // angle before resetting it; line 69 needs that count to be 5 or fewer.
            this.angle = this.velocity;
            this.velocity = 0;
            this.phase = false;
        } else if (packet instanceof PortalCreateEvent) {
            this.phase = false;
        } else if (packet instanceof PlayerPickupItemEvent) {
            // Two PlayerPickupItemEvent packets with no PortalCreateEvent or BlockFertilizeEvent
            // between them reset state and decay by 0.01.
            if (this.phase) {
                state = 0.0;
                nbt(0.01);
            }
            this.phase = true;
        } else if (packet instanceof ServerCommandEvent) {
            // A ServerCommandEvent right after a pickup, or while material.entity() holds, clears
            // phase and resets state instead of being scored.
            if (this.phase || material.entity()) {
                this.phase = false;
                state = 0.0;
                nbt(0.01);
            } else if (material.material() <= 1) {
                CraftHangingBreakEvent event = location.block();
                CraftHangingBreakEvent motion = location.motion();
                float deltaYaw = packet(event.entity() - motion.entity());
                float deltaPitch = vector(event.block(), motion.block());
                double vector = packet(new double[]{event.material() - motion.material(), event.motion() - motion.motion()});
                boolean raycast = location.rotation().material() <= 50 && location.rotation().location() >= 0.2;
                boolean aim = deltaYaw >= 4.5 || deltaPitch >= 2.75;
                // Flags only after 50 matching packets; state goes back to zero afterwards, so the
                // next flag needs another 50.
                if (this.angle <= 5 && raycast && vector >= 0.1 && aim && ++state >= 50.0) {
                    nbt();
                    state = 0.0;
                }
            }
            this.velocity++;
        }
    }

    @Override
    public boolean violation() {
        return vector == null || vector.packet() <= 47;
    }
}
