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

    private int standUsage;

    @Override
    public boolean isApplicable() {
        return session == null || session.getClientVersion().isAtMost(Packet.v1_16);
    }

    @Override
    public void handle(CraftVehicleEnterEvent packet, long time) {
        CraftHangingBreakEvent to = packet.vector();
        CraftHangingBreakEvent from = packet.nbt();
        // Any of these states restarts the jump-allowance counter.
        if (to.player() || movement.rotation().distance() || movement.raycast().location() || movement.task() <= 1 || movement.controller() <= 1)
            standUsage = 0;

        double y = packet.location();

        double check = settings.getFlyATolerance().getValue();
        // Tolerance is at least block.chunkstorage().nbt() and grows with to.distance() up to a
        // cap of 0.025.
        check = Math.max(check, Math.min(1.0E-10D * absolute(to.distance()), 0.025D));

        double gravityY = 0.08D;

        boolean doubleJump = false;
        // Above 47, a deltaY of magnitude up to 0.42 gets 0.1 extra while velocity is within
        // block.rotation().nbt().
        if (session.getProtocolVersion() > 47) {
            if (standUsage <= settings.getFlyAMaxStandUsage().getValue() && absolute(y) <= (double) 0.42F) {
                check += 0.1D;
                doubleJump = true;
            }
        } else {
            if (movement.effect() <= 4) {
                standUsage++;
                if (standUsage <= settings.getFlyAMaxStandUsage().getValue())
                    check += 0.1D;
            }
        }

        // Gravity prediction: (last - 0.08) * 0.98, so a last deltaY of 0.42 predicts about
        // 0.3332.
        double y1 = (lastDeltaY - gravityY) * (double) 0.98F;
        double motion = y1;

        double toSubtract = absolute(y - y1);

        boolean ignore = false;
        if (movement.task() <= 5 && toSubtract > check) {
            // When task() is 5 or less, the prediction is rebuilt with drag 0.8, or 0.5 when
            // potion() is over 1.
            motion = lastDeltaY * (movement.potion() <= 1 ? (double) 0.8F : 0.5D) - 0.02D + (double) 0.04F;

            boolean yes = absolute(y - (double) 0.3F) <= check + 0.04F;

            ignore = yes || (absolute(y - y1 - 0.04F) <= check) || y < motion && y != 0;

            if (y != 0)
                check += (double) 0.068F;
            else if (y < motion)
                check += (double) 0.04F;

            if (y < motion - 0.04F && y <= 0.0F)
                check += 0.2D;
        }

        if (movement.controller() <= 5 && toSubtract > check) {
            double mGravity = 0.1176F;

            if (!ignore)
                ignore = Math.abs(y - mGravity) <= check || (absolute(y) <= mGravity && y > 0) || y < mGravity || y < 0;

            if (y < -mGravity)
                check += (double) 0.25F;

            motion = Math.max(motion, -0.15D);
        }

        // Make sure there isn't a small error in the math.
        double toCheck = absolute(motion);
        // Predictions smaller than 0.003 (0.005 at 47 or below) are snapped to zero.
        double req = session.getProtocolVersion() > 47 ? 0.003D : 0.005D;
        if (toCheck < req)
            motion = 0.0F;

        if (movement.action() <= 1 && movement.effect() <= 1 && y < motion)
            ignore = true;

        if (actions.version() <= 5 && standUsage <= settings.getFlyAMaxStandUsage().getValue()) {
            check += 0.50D;
            if (session.getProtocolVersion() <= 47)
                standUsage++;
        }

        boolean lenient = movement.task() <= 5;

        double lenienceForBlockOnTop = lenient ? 0.08F : 0.04F;

        double lastSpeed = lastDeltaY;
        boolean sentVelo = movement.player() > 5 && !movement.packet(2) && !movement.vector() && !movement.violation() && movement.phase() > 10 && movement.version() > 10;
        // A packet is scored only when every ignore, lag, fluid and collision condition passes at
        // once.
        boolean valid = !ignore && sentVelo && (movement.status() > 1 || !(y >= 0 && y <= motion)) && (!to.player() || !(y > motion) && !(y >= 0)) && !(y == 0 && to.distance() <= 0 && packet.entity() < 0.5D) && movement.fluid() > 10 && (!movement.rotation().distance() || !movement.rotation().nbt(y, lenienceForBlockOnTop) && movement.action() > 10) && !movement.raycast().location();

        double diff = absolute(y - motion);

        boolean ignoreGlideCheck = valid && (!from.player() || y < -0.08D);

        // A possible double jump over the reduced margin uses up one allowance tick.
        if (ignoreGlideCheck && doubleJump && diff > check - 0.1D)
            standUsage++;

        String info = String.format("deltaY: %.4f predicted: %.4f lastDeltaY: %.4f diff: %.4f maxDiff: %.2f std: %d tp: %d \nkbTicks: %d ladder: %d above: %d maybeAbove: %d water: %d kbY: %.2f pending: %b collW: %.5f", y, motion, lastSpeed, diff, check, movement.effect(), movement.blocks(), movement.rotation().material(), movement.controller(), movement.status(), movement.action(), movement.potion(), movement.rotation().vector(), movement.rotation().distance(), absolute(y - (double) 0.3F));

        if (ignoreGlideCheck && diff > check) {
            // Each violation adds at least 1 or diff*10, capped at block.raycast().nbt().
            buffer = Math.min(settings.getFlyACancelVl().getValue(), buffer + Math.max(1.0, diff * 10.0D));
            if (buffer >= settings.getFlyACancelVl().getValue()) {
                // A deltaY of about -0.098 is not reported with info; the vector is marked instead
                // unless block.velocity().nbt() holds.
                if (absolute(y + 0.09800000190735147D) > 1.0E-7D) {
                    setback(info);
                    if (++value >= settings.getFlyAKickVl().getValue())
                        flag(this, "Flying or related");
                } else if (!settings.getFlyAAllowChunkLoading().getValue())
                    session.teleportToTarget();
            }
        } else if (movement.direction() || settings.getFlyADecayInAir().getValue()) {
            reduceAll(0.0250D);
        }

        debug(info);

        // The stored last deltaY is zero while status() is 1 or less.
        lastDeltaY = movement.status() <= 1 ? 0.0F : y;
    }
}
