package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

import static java.lang.String.format;

@Vector(
        packet = Violation.AIM_ASSIST,
        nbt = "B",
        vector = -3.0,
        material = 10)
public class WrappedCraftEntity extends WrappedServiceLoader {
    public WrappedCraftEntity(PacketPlayOutWindowItems packetPlayOutWindowItems) {
        super(packetPlayOutWindowItems);
    }

    @Override
    public void packet(CraftVehicleEnterEvent event, long time) {
        // Uses the same skip condition as WrappedCraftBlock. When it is true, nbt(0.02) is called.
        boolean flag = this.material.material() > 50 || this.location.nbt();
        float blockDelta = Math.abs(event.vector().block() - event.nbt().block());
        float entityDelta = Math.abs(event.vector().entity() - event.nbt().entity());
        // The deltas are compared as floats with exact equality, so a block delta over 1.5 has to
        // match the entity delta exactly.
        if (!flag && blockDelta > 1.5F && blockDelta == entityDelta) {
            this.nbt(format("%.3f", blockDelta));
        } else {
            this.nbt(0.02);
        }

    }
}
