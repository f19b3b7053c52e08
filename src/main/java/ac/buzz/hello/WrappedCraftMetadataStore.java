/*
 * Flags a rotation update where pitch changes by more than 1.5 or yaw by more than 3, and the new
 * pitch is 0 or has a float remainder of exactly 0.0f modulo 0.01. Updates more than 20 attack
 * ticks out or within 10 ticks of a teleport only call reduceValue(5e-4d).
 */
package ac.buzz.hello;

import static java.lang.Math.abs;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(
        violation = Violation.KILL_AURA,
        variant = "C",
        punishVl = 10,
        minimum = -1
)
public class WrappedCraftMetadataStore extends WrappedServiceLoader {

    public WrappedCraftMetadataStore(PacketPlayOutWindowItems serviceLoader) {
        super(serviceLoader);
    }

    @Override
    public void handle(CraftVehicleEnterEvent rotations, long timestamp) {
        var exempt = actions.getAttackTicks() > 20 || movement.teleportedWithin(10);
        var pC = rotations.getNewest().getPitch();
        var dpC = abs(pC - rotations.getPrevious().getPitch());
        var dyC = abs(rotations.getNewest().getYaw() - rotations.getPrevious().getYaw());

        // Flag large rotation changes that end on a pitch divisible by 0.01
        if (exempt || (!(dpC > 1.5f || dyC > 3) || (pC != 0.0f && pC % .01f != 0.0f))) {
            // Reached by exempt updates, small rotations and any pitch other than 0 with a nonzero
            // remainder; e.g. a pitch change of 1.0 with a yaw change of 2 lands here whatever the
            // pitch is.
            reduceValue(5e-4d);
        } else {
            addViolation(String.format("T: %d pC: %.2f p: %.4f yC: %.2f",
                    movement.getTicksSinceTeleport(), dpC, pC, dyC));
        }
    }

}
