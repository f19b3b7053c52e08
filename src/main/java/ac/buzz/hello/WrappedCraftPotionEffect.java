/*
 * Reports AIM_ASSIST variant F when, during a move whose yaw changes by more than 0.25, the yaw
 * points exactly at one of the recorded positions of the current target. The target's snapshot
 * comes from entities by actions.getTargetId(), and the angle from movement.getNewest() to each
 * position is compared with the move's yaw.
 */
package ac.buzz.hello;

import java.util.concurrent.atomic.AtomicBoolean;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(
        violation = Violation.AIM_ASSIST,
        variant = "F",
        minimum = -1.0,
        punishVl = 5
)
public class WrappedCraftPotionEffect extends WrappedServiceLoader {

    public WrappedCraftPotionEffect(PacketPlayOutWindowItems session) {
        super(session);
    }

    @Override
    public void handle(CraftVehicleEnterEvent move, long now) {
        // Runs only while actions.getAttackTicks() is at most 20 and movement.teleportedWithin(3)
        // is false.
        boolean gate = actions.getAttackTicks() <= 20 && !movement.teleportedWithin(3);

        // Null when no snapshot exists for the current target id, which also ends the call.
        CraftPlayerAnimationEvent entry = entities.getSnapshots().get(actions.getTargetId());

        if (!gate || entry == null)
            return;

        CraftHangingBreakEvent location = movement.getNewest();
        // AtomicBoolean lets the forEach lambda record a hit, since a local boolean can't be
        // reassigned inside it.
        AtomicBoolean exactHit = new AtomicBoolean(false);

        float yaw = move.getNewest().getYaw();
        float lastYaw = move.getPrevious().getYaw();

        if (Math.abs(yaw - lastYaw) > 0.25)
            entry.getPositions().forEach(entityEntry -> {
                double x = entityEntry.getX() - location.getX();
                double z = entityEntry.getZ() - location.getZ();

                // atan2(z, x) measures from the x axis, and subtracting 90 turns it into yaw: an
                // entity straight along +z gives 90 - 90 = 0.
                float look = (float) (Math.toDegrees(Math.atan2(z, x)) - 90);

                // Yaw points exactly at the entity
                if (angleDiff(look, yaw) == 0.0F) {
                    exactHit.set(true);

                    // Each exactly matched position adds its own violation, so one move can add
                    // several.
                    addViolation();
                }
            });

        if (!exactHit.get()) {
            // The value is lowered whenever no entity was hit exactly.
            reduceValue(0.001);
        }
    }
}
