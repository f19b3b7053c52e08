package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

import static java.lang.String.format;

@Vector(
        violation = Violation.AIM_ASSIST,
        variant = "D",
        punishVl = 20)
public class WrappedCraftBlock extends WrappedServiceLoader {
    /**
     * Holds the previous call's yaw delta, so an identical delta on two calls in a row never
     * counts toward the buffer.
     */
    private float lastYawDelta;

    public WrappedCraftBlock(PacketPlayOutWindowItems session) {
        super(session);
    }

    @Override
    public void handle(CraftVehicleEnterEvent event, long time) {
        // When this is true, the else branch always runs, which resets the buffer and calls
        // reduceValue(0.0005).
        boolean exempt = this.actions.getAttackTicks() > 50 || this.movement.justTeleported();
        float yawDelta = Math.abs(event.getNewest().getYaw() - event.getPrevious().getYaw());
        float pitchDelta = Math.abs(event.getNewest().getPitch() - event.getPrevious().getPitch());
        // Counts only a yaw delta over 1.5 that differs from the last one, with a pitch delta of
        // exactly zero and a pitch other than +-90.
        if (!exempt && yawDelta > 1.5f && yawDelta != this.lastYawDelta && pitchDelta == 0.0f && absolute(event.getNewest().getPitch()) != 90.0f) {
            // Capped at 30, so once full the buffer stays at 30 and every later matching call
            // reaches addViolation.
            this.buffer = Math.min(30.0, this.buffer + 1.0);
            if (this.buffer >= 30.0) {
                this.addViolation(format("%.2f", yawDelta));
            }
        } else {
            this.buffer = 0.0;
            this.reduceValue(0.0005);
        }
        // Updated on every call, whichever branch ran, so the next comparison always uses this
        // call's delta.
        this.lastYawDelta = yawDelta;
    }
}
