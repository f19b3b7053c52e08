/*
 * Reports REACH variant B when an INTERACT_AT BlockFertilizeEvent aimed at a Player carries a hit
 * position outside a box reaching 0.4005 either way in x and z and from -0.105 to 1.905 in y. The
 * three coordinates go into the violation text.
 */
package ac.buzz.hello;

import org.bukkit.entity.Player;
import org.bukkit.util.Vector;
import org.syronex.anticheat.check.Violation;

import static java.lang.String.format;

@org.syronex.anticheat.check.Vector(
        violation = Violation.REACH,
        variant = "B",
        punishVl = 1
)
public class WrappedCraftPersistentDataContainer extends WrappedServiceProvider {

    public WrappedCraftPersistentDataContainer(PacketPlayOutWindowItems items) {
        super(items);
    }

    @Override
    public void handle(SpawnReason event, long tick) {
        if (event instanceof BlockFertilizeEvent) {
            BlockFertilizeEvent e = (BlockFertilizeEvent) event;

            if (e.getAction() != BrewingStandFuelEvent.INTERACT_AT) return;

            if (!(e.getEntity() instanceof Player)) return;

            Vector hit = e.getPosition();

            // absolute() is applied to x and z but not to y, so the y range stays signed.
            double x = absolute(hit.getX());

            double z = absolute(hit.getZ());

            double y = hit.getY();

            // Hit position outside the target's hitbox
            if (x > 0.4005 || z > 0.4005 || y > 1.905 || y < -0.105) {
                // Example: a hit at x = -0.45 becomes 0.45, exceeds 0.4005 and is reported as
                // 0.450 followed by y and z.
                addViolation(format("%.3f %.3f %.3f", x, y, z));
            }
        }
    }
}
