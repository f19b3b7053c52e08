package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(
        violation = Violation.BAD_PACKETS,
        variant = "G",
        punishVl = 3)
public class WrappedCraftGrindstoneRecipe extends WrappedServiceProvider {
    /**
     * Set by START_DESTROY_BLOCK and cleared by ServerCommandEvent. A STOP with no
     * ServerCommandEvent since the start calls addViolation.
     */
    private boolean digStarted;

    public WrappedCraftGrindstoneRecipe(PacketPlayOutWindowItems session) {
        super(session);
    }

    @Override
    public void handle(SpawnReason packet, long time) {
        if (packet instanceof PlayerDropItemEvent) {
            switch(((PlayerDropItemEvent)packet).getStatus()) {
                case START_DESTROY_BLOCK:
                    this.digStarted = true;
                    break;
                case STOP_DESTROY_BLOCK:
                    if (this.digStarted) {
                        this.addViolation();
                    }
            }
        } else if (packet instanceof ServerCommandEvent) {
            this.digStarted = false;
        }

    }

    @Override
    public boolean isApplicable() {
        if (this.session == null) {
            return true;
        } else {
            // With a session, isApplicable() is true only when the protocol version is 47 or lower.
            return this.session.getProtocolVersion() <= 47;
        }
    }


}
