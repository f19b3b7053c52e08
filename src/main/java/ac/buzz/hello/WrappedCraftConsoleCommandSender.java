package ac.buzz.hello;

import org.syronex.anticheat.Packet;
import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(
        violation = Violation.SCAFFOLD,
        variant = "C",
        minimum = -1.0,
        punishVl = 3)
public class WrappedCraftConsoleCommandSender extends WrappedServiceProvider {
    /**
     * Starts at -1, so the first value of slot matches it only if slot is -1.
     */
    private int lastSlot = -1;

    public WrappedCraftConsoleCommandSender(PacketPlayOutWindowItems packetPlayOutWindowItems) {
        super(packetPlayOutWindowItems);
    }

    @Override
    public void handle(SpawnReason packet, long time) {
        if (packet instanceof EntityPortalEvent) {
            int slot = ((EntityPortalEvent)packet).getSlot();
            // Repeating the previous value counts only while abilities.isSlotSetByServer() is false.
            if (slot == this.lastSlot && !this.abilities.isSlotSetByServer()) {
                this.addViolation(slot + "");
            } else {
                this.reduceValue(0.05);
            }

            // Stored after every EntityPortalEvent, so the comparison is always with the event
            // just before.
            this.lastSlot = slot;
        }

    }

    @Override
    public boolean isApplicable() {
        if (this.session == null) {
            return true;
        } else {
            // With a session, the result comes from getClientVersion().isAtMost(Packet.v1_8).
            return this.session.getClientVersion().isAtMost(Packet.v1_8);
        }
    }

}
