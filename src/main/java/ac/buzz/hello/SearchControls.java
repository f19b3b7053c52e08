package ac.buzz.hello;

import org.syronex.anticheat.Packet;
import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * lastDeltaXZ holds last tick's movement, floored at that tick's threshold. webTicks and sneakTicks
 * count consecutive ticks in a web / sneaking and are updated only after the check, so each tick
 * sees the previous tick's counts.
 */
@Vector(violation = Violation.SPEED, variant = "C", punishable = false)
public class SearchControls extends WrappedServiceHandle {
    private double lastDeltaXZ;
    private int webTicks;
    private int sneakTicks;
    public SearchControls(final PacketPlayOutWindowItems component) {
        super(component);
    }
    @Override
    public boolean isApplicable() {
        if (session == null) return true;
        return session.getClientVersion().isAtMost(Packet.v1_8);
    }
    @Override
    public void handle(final CraftVehicleEnterEvent move, final long time) {
        final CraftHangingBreakEvent first = move.getOldest();
        final CraftHangingBreakEvent second = move.getPrevious();
        final CraftHangingBreakEvent third = move.getNewest();
        final boolean exempt = !(movement.getMoves() > 5 && movement.getWarmupTicks() > 10 && !movement.flightAllowedRecently() && !movement.justTeleported() && !(abilities.getMovementSpeed() >= 0.25) && !movement.inVehicleRecently() && !movement.getExplosion().isActive() && !movement.getVelocity().isPending() && movement.getVelocity().getMoves() > 10);
        // The expected movement decays from last tick's: with lastDeltaXZ 0.3, drag starts at about
        // 0.273 before the adjustments below.
        double drag = lastDeltaXZ * 0.91f;
        if (movement.getTicksSinceLiquid() <= 5) drag += 0.05;
        if (first.isOnGround()) drag *= first.getFriction();
        double extra = 0.0;
        boolean slowed = false;
        double acceleration;
        if (second.isOnGround()) {
            if ((!third.isOnGround() && move.getDeltaY() >= 0.0) || move.getJumpBoost() < 0) extra += 0.2f;
            acceleration = extra + abilities.getMovementSpeed() * 0.16277135908603668 / (float) Math.pow(0.91f * second.getFriction(), 3.0);
        } else acceleration = extra + 0.026f;
        // slowed is set only here or when webTicks > 1 below; without it, nothing is flagged.
        if (webTicks == 0 && sneakTicks > 1 && actions.isSneaking()) {
            slowed = true;
            acceleration *= 0.4f;
        }
        double expected = drag + acceleration;
        double threshold = 0.085;
        if (webTicks > 1) {
            slowed = true;
            // Example: drag 0.273 plus acceleration 0.026 gives 0.299, which scales to about
            // 0.127.
            expected *= 0.425;
            threshold = 0.035;
        }
        final double moved = move.getDeltaXZ();
        final double excess = moved - expected;
        if (!exempt && slowed && moved > threshold && excess > (Double) settings.getNowebTolerance().getValue()) {
            // The level rises by at least 1, or by ten times the excess (0.35 over gives 3.5). It
            // is capped at the configured level, and the report fires only at the cap.
            this.buffer = Math.min((Double) settings.getNowebCancelVl().getValue(), this.buffer + Math.max(1.0, excess * 10.0));
            if(this.buffer >= (Double) this.settings.getNowebCancelVl().getValue()) {
                setback(String.format("%.3f %.3f %.2f %.2f %d %.2f %d", moved, expected, excess, abilities.getMovementSpeed(), movement.getVelocity().getMoves(), movement.getVelocity().getHorizontal(), actions.getAttackTicks()));
            }
        } else {
            reduceBuffer(0.25);
        }
        debug(String.format("%.3f %.3f %.2f %.2f %d %.2f %d", moved, expected, excess, abilities.getMovementSpeed(), movement.getVelocity().getMoves(), movement.getVelocity().getHorizontal(), actions.getAttackTicks()));
        // This widening comes after the check, so it only lifts the floor stored in lastDeltaXZ for
        // the next tick.
        if (movement.teleportedWithin(2)) threshold *= 2.5f;
        sneakTicks = actions.isSneaking() ? sneakTicks + 1 : 0;
        webTicks = movement.getTicksSinceInWeb() <= 1 ? webTicks + 1 : 0;
        lastDeltaXZ = Math.max(threshold, moved);
    }
}
