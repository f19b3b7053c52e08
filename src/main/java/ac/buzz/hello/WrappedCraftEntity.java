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
    public WrappedCraftEntity(PacketPlayOutWindowItems session) {
        super(session);
    }

    @Override
    public void handle(CraftVehicleEnterEvent event, long time) {
        // Uses the same skip condition as WrappedCraftBlock. When it is true, reduceValue(0.02) is
        // called.
        boolean exempt = this.actions.getAttackTicks() > 50 || this.movement.justTeleported();
        float yawDelta = Math.abs(event.getNewest().getYaw() - event.getPrevious().getYaw());
        float pitchDelta = Math.abs(event.getNewest().getPitch() - event.getPrevious().getPitch());
        // The deltas are compared as floats with exact equality, so a yaw delta over 1.5 has to
        // match the pitch delta exactly.
        if (!exempt && yawDelta > 1.5F && yawDelta == pitchDelta) {
            this.addViolation(format("%.3f", yawDelta));
        } else {
            this.reduceValue(0.02);
        }

    }
}
