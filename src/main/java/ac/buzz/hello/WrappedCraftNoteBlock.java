/*
 * Predicts each move's vertical delta from the stored lastDeltaY and compares it with the actual
 * deltaY against a tolerance, check. Liquid, climbable, bucket and stand-usage cases widen that
 * tolerance. standUsage and lastDeltaY carry state from call to call. A valid airborne move over
 * the tolerance grows buffer by its error. Once buffer reaches settings.getFlyACancelVl(), the
 * player is set back and value climbs toward a flag.
 */
package ac.buzz.hello;

import org.syronex.anticheat.Packet;
import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(violation = Violation.FLY, variant = "A", minimum = -1.0, punishable = false)
public class WrappedCraftNoteBlock extends WrappedServiceHandle {
    public WrappedCraftNoteBlock(PacketPlayOutWindowItems context) {
        super(context);
    }

    // Last deltaY.
    private double lastDeltaY;

    /**
     * Counts moves that used, or may have used, extra tolerance; once it passes
     * settings.getFlyAMaxStandUsage() that extra stops.
     */
    private int standUsage;

    @Override
    public boolean isApplicable() {
        return session == null || session.getClientVersion().isAtMost(Packet.v1_16);
    }

    @Override
    public void handle(CraftVehicleEnterEvent packet, long time) {
        CraftHangingBreakEvent to = packet.getNewest();
        CraftHangingBreakEvent from = packet.getPrevious();
        // Any of these states restarts standUsage.
        if (to.isOnGround() || movement.getVelocity().isPending() || movement.getExplosion().isActive() || movement.getTicksSinceLiquid() <= 1 || movement.getTicksSinceClimbable() <= 1)
            standUsage = 0;

        double y = packet.getDeltaY();

        double check = settings.getFlyATolerance().getValue();
        // Tolerance is at least settings.getFlyATolerance() and grows with to.getY() up to a
        // cap of 0.025.
        check = Math.max(check, Math.min(1.0E-10D * absolute(to.getY()), 0.025D));

        boolean doubleJump = false;
        // Above 47, a deltaY of magnitude up to 0.42 gets 0.1 extra while standUsage is within
        // settings.getFlyAMaxStandUsage().
        if (session.getProtocolVersion() > 47) {
            if (standUsage <= settings.getFlyAMaxStandUsage().getValue() && absolute(y) <= 0.42F) {
                check += 0.1D;
                doubleJump = true;
            }
        } else {
            // At protocol 47 or lower, each move within 4 ticks of a no-position tick counts as
            // stand usage and gets 0.1 while still within the limit.
            if (movement.getTicksSinceNoPosition() <= 4) {
                standUsage++;
                if (standUsage <= settings.getFlyAMaxStandUsage().getValue())
                    check += 0.1D;
            }
        }

        double y1 = (lastDeltaY - GRAVITY) * DRAG;
        double motion = y1;

        // toSubtract, the error against the plain prediction, only decides whether the liquid and
        // climbable rules below run.
        double toSubtract = absolute(y - y1);

        boolean ignore = false;
        if (movement.getTicksSinceLiquid() <= 5 && toSubtract > check) {
            // When movement.getTicksSinceLiquid() is 5 or less, the prediction is rebuilt with drag
            // 0.8, or 0.5 when movement.getTicksSinceWater() is over 1.
            motion = lastDeltaY * (movement.getTicksSinceWater() <= 1 ? 0.8F : 0.5D) - 0.02D + 0.04F;

            boolean yes = absolute(y - 0.3F) <= check + 0.04F;

            // The last term holds for any nonzero deltaY below the liquid prediction, because &&
            // binds tighter than ||.
            ignore = yes || (absolute(y - y1 - 0.04F) <= check) || y < motion && y != 0;

            // A nonzero deltaY gets 0.068 more; a zero deltaY gets 0.04 only when it is below
            // motion.
            if (y != 0)
                check += 0.068F;
            else if (y < motion)
                check += 0.04F;

            if (y < motion - 0.04F && y <= 0.0F)
                check += 0.2D;
        }

        // Runs only if the error still exceeds check after any liquid additions, and floors the
        // prediction at -0.15.
        if (movement.getTicksSinceClimbable() <= 5 && toSubtract > check) {
            double mGravity = 0.1176F;

            // The y < 0.1176 term sets ignore for every deltaY under 0.1176, so only larger upward
            // moves stay checked here.
            if (!ignore)
                ignore = Math.abs(y - mGravity) <= check || (absolute(y) <= mGravity && y > 0) || y < mGravity || y < 0;

            if (y < -mGravity)
                check += 0.25F;

            motion = Math.max(motion, -0.15D);
        }

        // Make sure there isn't a small error in the math.
        double toCheck = absolute(motion);
        // Predictions under 0.003 in magnitude above protocol 47, or under 0.005 otherwise, become
        // exactly 0.
        double req = session.getProtocolVersion() > 47 ? 0.003D : 0.005D;
        if (toCheck < req)
            motion = 0.0F;

        // Just after a block above and a no-position tick, a fall below the prediction is ignored.
        if (movement.getTicksSinceBlockAbove() <= 1 && movement.getTicksSinceNoPosition() <= 1 && y < motion)
            ignore = true;

        // Within 5 bucket ticks the tolerance grows by 0.5; at protocol 47 or lower this also uses
        // up stand usage.
        if (actions.getBucketTicks() <= 5 && standUsage <= settings.getFlyAMaxStandUsage().getValue()) {
            check += 0.50D;
            if (session.getProtocolVersion() <= 47)
                standUsage++;
        }

        boolean lenient = movement.getTicksSinceLiquid() <= 5;

        double lenienceForBlockOnTop = lenient ? 0.08F : 0.04F;

        boolean sentVelo = movement.getMoves() > 5 && !movement.teleportedWithin(2) && !movement.flightAllowedRecently() && !movement.inVehicleRecently() && movement.getTicksSinceNearWeb() > 10 && movement.getTicksSinceSlime() > 10;
        // A move is valid only when ignore is unset, movement has settled and warmup is over. It
        // also needs no explosion, and either no pending velocity, or velocity that this deltaY
        // does not match with no block above for 10 ticks. On ground, only a deltaY below 0 and
        // not above motion passes.
        boolean valid = !ignore && sentVelo && (movement.getTicksSinceHeadHit() > 1 || !(y >= 0 && y <= motion)) && (!to.isOnGround() || !(y > motion) && !(y >= 0)) && !(y == 0 && to.getY() <= 0 && packet.getDeltaXZ() < 0.5D) && movement.getWarmupTicks() > 10 && (!movement.getVelocity().isPending() || !movement.getVelocity().matchesDeltaY(y, lenienceForBlockOnTop) && movement.getTicksSinceBlockAbove() > 10) && !movement.getExplosion().isActive();

        double diff = absolute(y - motion);

        // Only valid moves made from the air, or falling faster than 0.08, are scored.
        boolean ignoreGlideCheck = valid && (!from.isOnGround() || y < -0.08D);

        // A possible double jump over the reduced margin adds one to standUsage.
        if (ignoreGlideCheck && doubleJump && diff > check - 0.1D)
            standUsage++;

        String info = String.format("deltaY: %.4f predicted: %.4f lastDeltaY: %.4f diff: %.4f maxDiff: %.2f std: %d tp: %d \nkbTicks: %d ladder: %d above: %d maybeAbove: %d water: %d kbY: %.2f pending: %b collW: %.5f", y, motion, lastDeltaY, diff, check, movement.getTicksSinceNoPosition(), movement.getTicksSinceTeleport(), movement.getVelocity().getMoves(), movement.getTicksSinceClimbable(), movement.getTicksSinceHeadHit(), movement.getTicksSinceBlockAbove(), movement.getTicksSinceWater(), movement.getVelocity().getVelocityY(), movement.getVelocity().isPending(), absolute(y - 0.3F));

        // Example: a diff of 0.3 adds 3 to buffer; a diff of 0.05 still adds the minimum of 1.
        if (ignoreGlideCheck && diff > check) {
            // Each violation adds at least 1 or diff*10, capped at settings.getFlyACancelVl().
            buffer = Math.min(settings.getFlyACancelVl().getValue(), buffer + Math.max(1.0, diff * 10.0D));
            if (buffer >= settings.getFlyACancelVl().getValue()) {
                // A deltaY of about -0.098 is not reported with info; the player is sent back to the
                // teleport target (session.teleportToTarget()) instead unless
                // settings.getFlyAAllowChunkLoading() holds.
                if (absolute(y + 0.09800000190735147D) > 1.0E-7D) {
                    setback(info);
                    // value rises once per setback, and flag is raised when it reaches
                    // settings.getFlyAKickVl().
                    if (++value >= settings.getFlyAKickVl().getValue())
                        flag(this, "Flying or related");
                } else if (!settings.getFlyAAllowChunkLoading().getValue())
                    session.teleportToTarget();
            }
        } else if (movement.isServerGround() || settings.getFlyADecayInAir().getValue()) {
            // Moves not scored over the tolerance reach reduceAll(0.025) only while on server
            // ground, unless settings.getFlyADecayInAir() holds.
            reduceAll(0.0250D);
        }

        // info is sent to debug on every call, whether or not the move flagged.
        debug(info);

        // The stored last deltaY is zero while movement.getTicksSinceHeadHit() is 1 or less.
        lastDeltaY = movement.getTicksSinceHeadHit() <= 1 ? 0.0F : y;
    }
}
