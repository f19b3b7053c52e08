/*
 * Predicts each horizontal move from the previous one and flags SPEED variant B when the actual
 * move leaves too large an offset. The last delta carries over with 0.91 drag, ground friction, a
 * 0.6 attack slowdown and a sprint-jump push. Every forward and strafe input is then tried,
 * unsneaked and sneaked, at two candidate speeds. Only when no input fits within tolerance, with
 * and without the attack slowdown, does the buffer grow toward a setback or violation; unstable
 * conditions only decay the counters.
 */
package ac.buzz.hello;

import org.bukkit.util.Vector;
import org.syronex.anticheat.Packet;
import org.syronex.anticheat.check.Violation;

import static java.lang.Math.max;
import static java.lang.Math.min;
import static java.lang.String.format;

@org.syronex.anticheat.check.Vector(
        violation = Violation.SPEED,
        variant = "B",
        minimum = -5.0,
        punishVl = 50
)
public class WrappedCraftScheduler extends WrappedServiceHandles {

    /**
     * Horizontal delta of the previous move; it starts at zero, so the first move's prediction
     * carries no momentum.
     */
    private Vector lastDelta = new Vector();

    public WrappedCraftScheduler(PacketPlayOutWindowItems items) {
        super(items);
    }

    @Override
    public boolean isApplicable() {
        if (session == null) return true;

        // Active only when there is no session or getClientVersion().isAtMost(Packet.v1_16).
        return session.getClientVersion().isAtMost(Packet.v1_16);
    }

    @Override
    public void handle(CraftVehicleEnterEvent move, long tick) {
        CraftHangingBreakEvent oldest = move.getOldest();
        CraftHangingBreakEvent previous = move.getPrevious();
        CraftHangingBreakEvent newest = move.getNewest();

        double dx = newest.getX() - previous.getX();
        double dz = newest.getZ() - previous.getZ();
        Vector delta = new Vector(dx, 0.0D, dz);
        // 0.9100000262260437 is 0.91 as a float; carried momentum decays by it each move.
        Vector next = lastDelta.clone().multiply(0.9100000262260437F);

        // Friction applies only when the oldest position was on ground: with friction 0.6, 0.91 ×
        // 0.6 = 0.546 of the last delta is kept.
        if (oldest.isOnGround()) {
            next.multiply(oldest.getFriction());
        }

        // Copy taken before the attack slowdown, used as a second prediction when the first fails.
        Vector nextNext = next.clone();

        if (actions.getAttackTicks() <= 1) {
            next.multiply(0.6D);
        }

        // Sprint jump boost
        if (previous.isOnGround() && !newest.isOnGround() && move.getDeltaY() >= 0.0) {
            // Yaw in radians; the 0.2 push points where the player faces, so yaw 0 adds (0, 0,
            // 0.2).
            float f = newest.getYaw() * 3.1415927F / 180.0F;
            next.add(new Vector(-Math.sin(f) * 0.2D, 0.0D, Math.cos(f) * 0.2D));
        }

        // Air values, replaced on ground by the movement and additive speeds scaled for friction.
        double flat = 0.026F;
        double predict = 0.02F;

        if (previous.isOnGround()) {
            // Scales by 0.16277136 / (0.91 × friction)^3. With friction 0.6, that is 0.16277136 /
            // 0.16003 ≈ 1.017 times abilities.getMovementSpeed().
            flat = abilities.getMovementSpeed() * 0.16277136F / (float) Math.pow(0.91f * previous.getFriction(), 3.0);
            predict = abilities.getAdditiveSpeed() * 0.16277136F / (float) Math.pow(0.91f * previous.getFriction(), 3.0);
        }

        // stable rules out moves near collisions, teleports, water, pending velocity, sneaking,
        // vehicles, flight, blocks above, slowness, high movement speed or grid alignment.
        boolean stable = movement.getTicksSinceHorizontalCollision() > 5 && !movement.teleportedWithin(3)
                && movement.getTicksSinceWater() > 5 && !movement.getVelocity().isPending()
                && move.getJumpBoost() >= 0
                && actions.getSneakTicks() > 5 && !movement.inVehicleRecently() && !movement.flightAllowedRecently()
                && !(abilities.getMovementSpeed() > 0.2038400090289117f)
                && !actions.isSneaking() && movement.getTicksSinceBlockAbove() > 5
                && abilities.getEffectLevel(CraftPlayerRespawnEvent.MOVE_SLOWDOWN) <= 0
                && movement.getTicksSinceGridAligned() > 10;
        // Stable moves of 0.2 or less leave buffer and value untouched.
        if (move.getDeltaXZ() > 0.2 && stable) {
            // reality is the part of the move that input must explain once momentum is removed.
            Vector reality = delta.clone().subtract(next);

            // invalid is true when the squared move length exceeds the prediction's by more than
            // flat; such a move skips the flag and only decays.
            boolean invalid = delta.lengthSquared() > next.lengthSquared() + flat;

            double wiggle = settings.getSpeedBTolerance().getValue();

            // Each score is the smaller of the best offsets at the two speeds; top tests unsneaked
            // input, bottom sneaked.
            double topScore = min(findSmallestOffset(newest, reality, false, flat, wiggle), findSmallestOffset(newest, reality, false, predict, wiggle));
            double bottomScore = min(findSmallestOffset(newest, reality, true, flat, wiggle), findSmallestOffset(newest, reality, true, predict, wiggle));

            if (topScore > wiggle && bottomScore > wiggle && !invalid) {
                // Second try against momentum without the attack slowdown.
                Vector realityA = delta.clone().subtract(nextNext);

                double topScoreA = min(findSmallestOffset(newest, realityA, false, flat, wiggle), findSmallestOffset(newest, realityA, false, predict, wiggle));
                double bottomScoreA = min(findSmallestOffset(newest, realityA, true, flat, wiggle), findSmallestOffset(newest, realityA, true, predict, wiggle));

                if (topScoreA > wiggle && bottomScoreA > wiggle) {
                    // permiss is the smallest of the four scores times 50, at least 1: a best
                    // offset of 0.05 gives 2.5, and any score of 0.02 or less gives 1.
                    double permiss = max(1.0D, min(min(topScore, topScoreA), min(bottomScore, bottomScoreA)) * 50);

                    // This setback depends only on permiss, not on the buffer.
                    if (permiss > settings.getSpeedBSetbackThreshold().getValue())
                        setback(format("%.2f %.2f %.2f %.2f", topScore, topScoreA, permiss, magnitude(new double[]{dx, dz})));

                    // Adds at most 2 per move and is capped at settings.getSpeedBThreshold().
                    buffer = min(settings.getSpeedBThreshold().getValue(), buffer + min(2, permiss));

                    // With a movement or additive speed of zero or less, a failed move sets back
                    // instead of counting toward a violation.
                    if (abilities.getMovementSpeed() > 0 && abilities.getAdditiveSpeed() > 0) {
                        if (buffer >= settings.getSpeedBThreshold().getValue())
                            addViolation(format("%.2f %.2f", topScore, topScoreA));
                    } else {
                        setback(format("%.2f %.2f %.2f %.2f", topScore, topScoreA, permiss, magnitude(new double[]{dx, dz})));
                    }
                } else {
                    reduceBuffer(0.2);
                    reduceValue(0.005);
                }
            } else {
                reduceBuffer(0.2);
                reduceValue(0.005);
            }
        } else if (!stable) {
            reduceBuffer(0.325);
            reduceValue(0.01);
        }

        // Saved even when nothing was checked, so momentum always follows the real previous move.
        lastDelta = new Vector(dx, 0.0D, dz);
    }

    // Smallest horizontal offset between the movement and the motion of any of the nine key combinations
    private double findSmallestOffset(CraftHangingBreakEvent move, Vector delta, boolean sneaking, double speed, double tolerance) {
        // Scans inputs from (1, 1) down to (-1, -1) and returns at the first offset under
        // tolerance, so the result is the true minimum only when it is at or above tolerance.
        double min = Double.MAX_VALUE;

        for (int x = 1; x >= -1; x--) {
            for (int z = 1; z >= -1; z--) {
                Vector predicted = predictMotion(x, z, move.getYaw(), sneaking, speed);

                double dx = absolute(delta.getX() - predicted.getX());
                double dz = absolute(delta.getZ() - predicted.getZ());
                min = min(min, magnitude(new double[]{dx, dz}));
                if (min < tolerance) return min;
            }
        }

        return min;
    }

    // Horizontal motion gained from the given movement input
    private Vector predictMotion(float forwardInput, float strafeInput, float yaw, boolean sneaking, double sprintSpeed) {
        // 0.98 scales raw input, and sneaking cuts it further to 0.2 of that.
        float f = 0.98F;

        float forward = forwardInput * f;
        float strafe = strafeInput * f;

        if (sneaking) {
            forward *= 0.2f;
            strafe *= 0.2f;
        }

        double d = strafe * strafe + forward * forward;
        Vector velocity = new Vector();

        // Of inputs -1, 0 and 1, only (0, 0) falls below 1.0E-4 and yields no motion.
        if (d >= 1.0E-4F) {
            // Diagonals are normalised: for unsneaked (1, 1), d = 1.9208, so each axis gets speed
            // × 0.98 / 1.386 ≈ 0.707 × speed; sneaked input has d below 1 and is not scaled.
            double f2 = sprintSpeed / Math.max(1.0, Math.sqrt(d));

            float strafeMotion = (float) (strafe * f2);
            float forwardMotion = (float) (forward * f2);

            float f3 = (float) Math.sin(Math.toRadians(yaw));
            float f4 = (float) Math.cos(Math.toRadians(yaw));

            // Rotates input by yaw into world axes: at yaw 0, forward goes to +z and strafe to +x.
            velocity.setX((strafeMotion * f4 - forwardMotion * f3));
            velocity.setZ((forwardMotion * f4 + strafeMotion * f3));
        }

        return velocity;
    }
}
