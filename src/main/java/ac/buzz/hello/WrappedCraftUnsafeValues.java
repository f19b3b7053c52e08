/*
 * Predicts an allowed horizontal distance for each move from the previous move's stored deltaXZ.
 * Two predictions, normal and land, are built from friction, liquid, velocity, attack and jump
 * adjustments, and the larger one bounds the observed deltaXZ. When the move is not exempt and
 * exceeds both threshold and tolerance, buffer grows and may cause a setback or a violation.
 * Otherwise buffer and value decay. lastDeltaXZ carries state into the next call.
 */
package ac.buzz.hello;

import org.syronex.anticheat.Packet;
import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(violation = Violation.SPEED, variant = "A", minimum = -2, punishVl = 8)
public class WrappedCraftUnsafeValues extends WrappedServiceHandles {

    /**
     * Starts at 0 and afterwards holds max(threshold, deltaXZ), so from the second move on it is
     * at least 0.2625.
     */
    private double lastDeltaXZ;

    public WrappedCraftUnsafeValues(PacketPlayOutWindowItems user) {
        super(user);
    }

    @Override
    public boolean isApplicable() {
        if (session == null) return true;

        // Enabled only where session.getClientVersion().isAtMost(Packet.v1_16) holds.
        return session.getClientVersion().isAtMost(Packet.v1_16);
    }

    @Override
    public void handle(CraftVehicleEnterEvent move, long now) {
        final CraftHangingBreakEvent oldest = move.getOldest();
        final CraftHangingBreakEvent previous = move.getPrevious();
        final CraftHangingBreakEvent newest = move.getNewest();

        // The first 5 moves, or up to 10 warmup ticks, are exempt.
        final boolean momentum = movement.getMoves() <= 5 || movement.getWarmupTicks() <= 10;
        final boolean invalid = movement.flightAllowedRecently() || movement.justTeleported() || movement.inVehicleRecently() || movement.getExplosion().isActive();
        final boolean exempt = momentum || invalid;

        // Decays the previous distance by 0.91; for example, 0.3 becomes 0.273 before the other
        // terms are applied.
        double normal = lastDeltaXZ * 0.91f;

        if (movement.getTicksSinceLiquid() <= 10) normal += 0.05;
        if (oldest.isOnGround()) normal *= oldest.getFriction();
        if (movement.getVelocity().isPending()) normal += movement.getVelocity().getHorizontal();

        // copy taken before the ground slowdown below
        double land = normal;

        // Only normal is scaled by 0.6 after an attack; land keeps the unscaled copy, so the
        // maximum does not fall by that factor.
        if (actions.getAttackTicks() <= 1)
            normal *= 0.6;

        if (previous.isOnGround()) {
            // Parsed as (leaving the ground with deltaY >= 0) or a negative jump boost.
            if (!newest.isOnGround() && move.getDeltaY() >= 0 || move.getJumpBoost() < 0) {
                normal += 0.20000000298023224;
            }

            // Both grow by the same term divided by (0.91 * friction) cubed; land uses
            // abilities.getAdditiveSpeed(), normal uses abilities.getMovementSpeed().
            land += abilities.getAdditiveSpeed() * 0.16277135908603668 / (float) Math.pow(0.91f * previous.getFriction(), 3);
            normal += abilities.getMovementSpeed() * 0.16277135908603668 / (float) Math.pow(0.91f * previous.getFriction(), 3);
        } else {
            // In the air both predictions get fixed increments instead: about 0.026 for normal and
            // 0.02 for land.
            normal += 0.025999998673796654;
            land += 0.019999999552965164;
        }

        final double maximum = Math.max(normal, land);
        final double deltaXZ = move.getDeltaXZ();
        // How far the observed deltaXZ exceeds the larger of the two predictions.
        double limit = deltaXZ - maximum;
        // The coordinate term grows with distance from the origin and is capped at 0.025; for
        // example, |X|+|Z| = 1e6 gives 1e-4. The configured tolerance is used whenever it is
        // larger.
        double tolerance = Math.max((double) settings.getSpeedATolerance().getValue(), Math.min(
                1.0E-10 * (absolute(newest.getX()) + absolute(newest.getZ())), 0.025));

        // For example, a movement speed of 0.2 on ground in both samples gives max(0.2625, 0.4) =
        // 0.4.
        double threshold = Math.max(0.2625, abilities.getMovementSpeed() * (newest.isOnGround() && previous.isOnGround() ? 2 : 1.125));

        // The comparisons are negated, so a NaN in deltaXZ or limit also takes the decay branch.
        if (exempt || !(deltaXZ > threshold) || !(limit > tolerance) || !(abilities.getMovementSpeed() < 1)) {
            reduceBuffer(0.025);
            reduceValue(0.005);
        } else {
            // Each failing move adds at least 0.75; for example, a limit of 0.2 gives 2.0.
            double gain = Math.max(.75, limit * 10);

            if (gain > (Double) settings.getSpeedASetbackThreshold().getValue())
                setback();

            if (abilities.getMovementSpeed() > 0 && abilities.getAdditiveSpeed() > 0) {
                // The buffer grows by at most 4 per move and is capped at the threshold setting,
                // so reaching the cap is what triggers the branch below.
                buffer = Math.min((Double) settings.getSpeedAThreshold().getValue(), (buffer + Math.min(4, gain))); // cap at delta max increase

                if (buffer >= (Double) settings.getSpeedAThreshold().getValue()) {
                    // A violation is added only when slime and ice ticks are both at least 5;
                    // otherwise the result is a setback that reports those counts.
                    if (actions.getSlimeTicks() >= 5 && actions.getIceTicks() >= 5)
                        addViolation(String.format("%.3f %.3f %.2f %.2f %d %.2f %d", deltaXZ, maximum, limit, abilities.getMovementSpeed(), movement.getVelocity().getMoves(), movement.getVelocity().getHorizontal(), actions.getAttackTicks()));
                    else setback(String.format("S: %d I: %d", actions.getSlimeTicks(), actions.getIceTicks()));
                }
            } else {
                // A movement speed or additive speed that is not positive causes an immediate
                // setback without buffering.
                setback();
            }

        }

        debug(String.format("%b %.3f %.3f %.2f %.2f %d %.2f %d", exempt, deltaXZ, maximum, limit, abilities.getMovementSpeed(), movement.getVelocity().getMoves(), movement.getVelocity().getHorizontal(), actions.getAttackTicks()));

        // After a teleport, the floor stored for the next prediction is 2.5 times the threshold.
        if (movement.justTeleported()) threshold *= 2.5;

        lastDeltaXZ = Math.max(threshold, deltaXZ);
    }
}
