package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

import static java.lang.String.format;

@Vector(
        violation = Violation.AIM_ASSIST,
        variant = "B",
        minimum = -3.0,
        punishVl = 10)
public class WrappedCraftEntity extends WrappedServiceLoader {
    public WrappedCraftEntity(PacketPlayOutWindowItems packetPlayOutWindowItems) {
        super(packetPlayOutWindowItems);
    }

    @Override
    public void handle(CraftVehicleEnterEvent event, long time) {
        // Uses the same skip condition as WrappedCraftBlock. When it is true, nbt(0.02) is called.
        boolean flag = this.actions.getAttackTicks() > 50 || this.movement.justTeleported();
        float blockDelta = Math.abs(event.getNewest().getYaw() - event.getPrevious().getYaw());
        float entityDelta = Math.abs(event.getNewest().getPitch() - event.getPrevious().getPitch());
        // The deltas are compared as floats with exact equality, so a block delta over 1.5 has to
        // match the entity delta exactly.
        if (!flag && blockDelta > 1.5F && blockDelta == entityDelta) {
            this.addViolation(format("%.3f", blockDelta));
        } else {
            this.reduceValue(0.02);
        }

    }
}
