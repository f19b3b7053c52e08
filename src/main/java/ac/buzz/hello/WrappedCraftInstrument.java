package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

import static java.lang.String.format;

@Vector(
        violation = Violation.FLY,
        variant = "D",
        minimum = -2.0,
        punishVl = 10)
public class WrappedCraftInstrument extends WrappedServiceHandles {
    private double jumpBoostAllowance;

    public WrappedCraftInstrument(PacketPlayOutWindowItems packetPlayOutWindowItems) {
        super(packetPlayOutWindowItems);
    }

    @Override
    public void handle(CraftVehicleEnterEvent event, long time) {
        CraftHangingBreakEvent to = event.getNewest();
        double deltaY = event.getDeltaY();
        boolean exempt = this.movement.getMoves() <= 5 ||
                this.movement.getWarmupTicks() <= 20 ||
                this.movement.justTeleported() ||
                this.movement.inVehicleRecently() ||
                this.movement.flightAllowedRecently();
        double reach = Math.max(0.0,
                Math.abs(this.movement.getVelocity().getVelocityY() + 0.20000000298023224) - Math.max(0.0,
                        this.absolute((float) (this.movement.getVelocity().getMoves() - 1)) * 0.0784))
                + this.movement.getExplosion().getMotionY();
        // Decays by 0.08 per call, but the next line keeps it at no less than a tenth of
        // abs(event.getJumpBoost()).
        this.jumpBoostAllowance -= 0.08;
        this.jumpBoostAllowance = Math.max(this.jumpBoostAllowance, Math.abs(event.getJumpBoost()) * 0.1F);
        // Adds 4.0 to the limit when movement.getTicksSinceSlime() is 75 or below.
        double offset = this.movement.getTicksSinceSlime() <= 75 ? 4.0 : 0.0;
        // For example, jumpBoostAllowance 0.1, reach 0.3 and offset 0 give a limit of 1.001.
        double limit = 0.601 + this.jumpBoostAllowance + reach + offset;
        if (!exempt && deltaY > limit) {
            // The lambda captures deltaY and limit as effectively final locals, so the values
            // checked are the ones from this call.
            CraftTeam.runOnMainThread(() -> {
                // If movement.isNearBoat() is true, only values more than 0.6 above the limit go
                // further.
                if (!this.movement.isNearBoat() || deltaY > limit + 0.6) {
                    // Severity is 2 when the value is an exact multiple of 1/64 (0.015625) or
                    // to.isOnGround() is true. Otherwise it is 1.
                    double severity = deltaY % SIXTY_FOURTH == 0.0 || to.isOnGround() ? 2.0 : 1.0;
                    // addViolation(...) is called only when actions.getSlimeTicks() is 75 or more.
                    // setback(...) is called either way.
                    if (this.actions.getSlimeTicks() >= 75) {
                        this.addViolation(format("%.2f", deltaY), severity);
                    }

                    this.setback(format("%.2f", deltaY));
                }
            });
        } else {
            this.reduceValue(0.0025);
        }

    }

}
