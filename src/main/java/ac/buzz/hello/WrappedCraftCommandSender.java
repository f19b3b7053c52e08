package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(violation = Violation.SCAFFOLD,
        variant = "B",
        punishVl = 1)
public class WrappedCraftCommandSender extends WrappedServiceProvider {
    public WrappedCraftCommandSender(PacketPlayOutWindowItems packetPlayOutWindowItems) {
        super(packetPlayOutWindowItems);
    }

    @Override
    public void handle(SpawnReason packet, long time) {
        if (packet instanceof PortalCreateEvent) {
            PortalCreateEvent event = (PortalCreateEvent) packet;
            // Only events whose isUseItem() is false are inspected.
            if (!event.isUseItem()) {
                float i = event.getCursorX();
                float j = event.getCursorY();
                float k = event.getCursorZ();
                // Calls addViolation with the three values if any of them fails isInUnitRange. NaN
                // also fails the range test.
                if (!this.isInUnitRange(i) || !this.isInUnitRange(j) || !this.isInUnitRange(k)) {
                    // Joins the three values with spaces as the message.
                    this.addViolation(i + " " + j + " " + k);
                }
            }
        }

    }

    private boolean isInUnitRange(float f) {
        // Inclusive at both ends, so exactly 0 and exactly 1 are accepted.
        return f >= 0.0f && f <= 1.0f;
    }

    @Override
    public boolean isApplicable() {
        // Same rule as in WrappedCraftCommand: true with no session, otherwise the negated Boolean
        // from settings.getPrinterMode().
        return session == null || !settings.getPrinterMode().getValue();
    }


}
