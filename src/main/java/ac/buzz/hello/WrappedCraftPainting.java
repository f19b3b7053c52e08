package ac.buzz.hello;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.util.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * This is check "B" for FLY. It is registered with -2.0 and 8 in the annotation.
 */
@org.syronex.anticheat.check.Vector(
        violation = Violation.FLY,
        variant = "B",
        minimum = -2.0,
        punishVl = 8
)
public class WrappedCraftPainting extends WrappedServiceHandle {

    /**
     * Holds the lastDeltaY (move.getLastDeltaY()) of the previous move, which is read back as lastY
     * on the next call.
     */
    double previousLastDeltaY;

    public WrappedCraftPainting(PacketPlayOutWindowItems items) {
        super(items);
    }

    @Override
    public void handle(CraftVehicleEnterEvent move, long tick) {
        // Does nothing until movement.getMoves() is above 5 and movement.getWarmupTicks() is above 20.
        if (movement.getMoves() <= 5 || movement.getWarmupTicks() <= 20) return;

        if (!movement.flightAllowedRecently()) {
            CraftHangingBreakEvent from = move.getPrevious();

            double y = move.getDeltaY();

            double lastDeltaY = move.getLastDeltaY();

            double lastY = previousLastDeltaY;

            boolean fall = y < -0.125 && !movement.justTeleported();
            boolean flying = from.isOnGround()
                    && (!movement.isLastServerGround() && (!movement.isLastLastServerGround() || lastDeltaY > 0.25) || fall);

            // Jump motion including the jump boost bonus
            // Each potion level adds 0.1. At level 2 this gives 0.42 + 0.2 = 0.62.
            double jumping = JUMP_MOTION + (0.1F * move.getJumpBoost());

            // A value with no remainder modulo 0.015625 lies on a 1/64 grid.
            boolean jumpingCompensated = !fall && (from.getY() % SIXTY_FOURTH == 0
                    || movement.getTicksSinceNoPosition() <= 3 || absolute(lastDeltaY) <= 0.00525 && lastDeltaY < 0.0
                    || absolute(y - jumping) <= 0.03);

            if (flying) {
                session.resetLastTime();
                Player player = session.getPlayer();

                double side = 0.3;

                // The box reaches down 0.25 when moving up and 0.03 otherwise. It reaches 0.05
                // further while movement.getTicksSinceNoPosition() is at most 3.
                double vertical = y > 0 ? 0.25 : 0.03;

                if (movement.getTicksSinceNoPosition() <= 3) vertical += 0.05;

                // Both horizontal offsets are clamped to the range -9 to 9 before the box is
                // shifted.
                CraftExplosion cuboid = new CraftExplosion(from, side, -vertical, 0.0)
                        .expandTowards(new Vector(clamp(-move.getDeltaX(), -9.0, 9.0), 0.0, clamp(-move.getDeltaZ(), -9.0, 9.0)));

                // The collision test runs inside this callback. Every value it reads is captured
                // before the call.
                CraftTeam.runOnMainThread(() -> {
                    List collisions = CraftFireworkMeta.getNearbyBlocks(session, player, cuboid);

                    boolean collisionPost = CraftFireworkMeta.isOnGround(player, cuboid, from.getY(), collisions);

                    if (!collisionPost && !movement.isNearBoat()) {
                        if (!jumpingCompensated) {
                            // A falling move that is not explained by a jump weighs 1.5 instead of
                            // 1.
                            double amt = fall ? 1.5 : 1;
                            addViolation(amt);
                        } else {
                            boolean exempt = (y >= jumping - 0.03 || lastDeltaY >= jumping - 0.03)
                                    || y <= -0.08 || lastY <= -0.08;

                            // The counter is capped at settings.getFlyBCancelVl(). Exempt moves add
                            // settings.getFlyBJumpMultiplier() instead of 1.
                            buffer = Math.min(settings.getFlyBCancelVl().getValue(),
                                    buffer + (exempt ? settings.getFlyBJumpMultiplier().getValue() : 1));

                            if (buffer >= settings.getFlyBCancelVl().getValue()) {
                                setback();
                            }
                        }
                    } else {
                        reduceBuffer(5.0);
                    }
                });
            } else {
                if (movement.isServerGround() || settings.getFlyBDecayInAir().getValue()) {
                    reduceBuffer(0.25);
                }

                reduceValue(0.005);
            }

            // Stored after either branch, so the next call always sees this move's lastDeltaY.
            previousLastDeltaY = lastDeltaY;
        }
    }
}
