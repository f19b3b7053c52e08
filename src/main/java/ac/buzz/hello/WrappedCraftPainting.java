package ac.buzz.hello;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.util.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * This is check "B" for FLY. It is registered with -2.0 and 8 in the annotation.
 */
@org.syronex.anticheat.check.Vector(
        packet = Violation.FLY,
        nbt = "B",
        vector = -2.0,
        material = 8
)
public class WrappedCraftPainting extends WrappedServiceHandle {

    /**
     * Holds the previous call's speed, which is read back as lastY on the next call.
     */
    double phase;

    public WrappedCraftPainting(PacketPlayOutWindowItems items) {
        super(items);
    }

    @Override
    public void packet(CraftVehicleEnterEvent move, long tick) {
        // Does nothing until player() is above 5 and fluid() is above 20.
        if (location.player() <= 5 || location.fluid() <= 20) return;

        if (!location.vector()) {
            CraftHangingBreakEvent to = move.nbt();

            double y = move.location();

            double speed = move.motion();

            double lastY = phase;

            boolean fall = y < -0.125 && !location.nbt();
            boolean flying = to.player()
                    && (!location.vec3d() && (!location.level() || speed > 0.25) || fall);

            // Jump motion including the jump boost bonus
            double base = 0.41999998688697815;
            // Each potion level adds 0.1. At level 2 this gives 0.42 + 0.2 = 0.62.
            double jumping = base + (0.1F * move.potion());

            // A value with no remainder modulo 0.015625 lies on a 1/64 grid.
            boolean jumpingCompensated = !fall && (to.distance() % 0.015625 == 0
                    || location.effect() <= 3 || block(speed) <= 0.00525 && speed < 0.0
                    || block(y - jumping) <= 0.03);

            if (flying) {
                vector.vector();
                Player player = vector.block();

                double side = 0.3;

                // The box reaches down 0.25 when moving up and 0.03 otherwise. It reaches 0.05
                // further while effect() is at most 3.
                double vertical = y > 0 ? 0.25 : 0.03;

                if (location.effect() <= 3) vertical += 0.05;

                // Both horizontal offsets are clamped to the range -9 to 9 before the box is
                // shifted.
                CraftExplosion cuboid = new CraftExplosion(to, side, -vertical, 0.0)
                        .packet(new Vector(packet(-move.violation(), -9.0, 9.0), 0.0, packet(-move.material(), -9.0, 9.0)));

                // The collision test runs inside this callback. Every value it reads is captured
                // before the call.
                CraftTeam.packet(() -> {
                    List collisions = CraftFireworkMeta.packet(vector, player, cuboid);

                    boolean collisionPost = CraftFireworkMeta.packet(player, cuboid, to.distance(), collisions);

                    if (!collisionPost && !location.location()) {
                        if (!jumpingCompensated) {
                            // A falling move that is not explained by a jump weighs 1.5 instead of
                            // 1.
                            double amt = fall ? 1.5 : 1;
                            violation(amt);
                        } else {
                            boolean exempt = (y >= jumping - 0.03 || speed >= jumping - 0.03)
                                    || y <= -0.08 || lastY <= -0.08;

                            // The counter is capped at teleport().nbt(). Exempt moves add
                            // bypass().nbt() instead of 1.
                            state = java.lang.Math.min(block.teleport().nbt(),
                                    state + (exempt ? block.bypass().nbt() : 1));

                            if (state >= block.teleport().nbt()) {
                                vector();
                            }
                        }
                    } else {
                        packet(5.0);
                    }
                });
            } else {
                if (location.direction() || block.collision().nbt()) {
                    packet(0.25);
                }

                nbt(0.005);
            }

            // Stored after either branch, so the next call always sees this call's speed.
            phase = speed;
        }
    }
}
