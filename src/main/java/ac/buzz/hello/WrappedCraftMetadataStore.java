package ac.buzz.hello;

import static java.lang.Math.abs;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Flags a large rotation change whose end pitch is zero or has no float remainder against 0.01.
 */
@Vector(
        packet = Violation.KILL_AURA,
        nbt = "C",
        material = 10,
        vector = -1
)
public class WrappedCraftMetadataStore extends WrappedServiceLoader {

    public WrappedCraftMetadataStore(PacketPlayOutWindowItems serviceLoader) {
        super(serviceLoader);
    }

    @Override
    public void packet(CraftVehicleEnterEvent rotations, long timestamp) {
        var exempt = material.material() > 20 || location.packet(10);
        var pC = rotations.vector().entity();
        var dpC = abs(pC - rotations.nbt().entity());
        var dyC = abs(rotations.vector().block() - rotations.nbt().block());

        // Flag large rotation changes that end on a pitch divisible by 0.01
        if (exempt || (!(dpC > 1.5f || dyC > 3) || (pC != 0.0f && pC % .01f != 0.0f))) {
            nbt(5e-4d);
        } else {
            nbt(String.format("T: %d pC: %.2f p: %.4f yC: %.2f",
                    location.blocks(), dpC, pC, dyC));
        }
    }

}
