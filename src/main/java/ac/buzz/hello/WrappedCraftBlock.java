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
     * Holds the previous call's block delta, so an identical delta on two calls in a row never
     * counts toward the buffer.
     */
    private float lastYawDelta;

    public WrappedCraftBlock(PacketPlayOutWindowItems packetPlayOutWindowItems) {
        super(packetPlayOutWindowItems);
    }

    @Override
    public void handle(CraftVehicleEnterEvent event, long time) {
        // When this is true, the else branch always runs, which resets the buffer and calls
        // nbt(0.0005).
        boolean flag = this.actions.getAttackTicks() > 50 || this.movement.justTeleported();
        float blockDelta = Math.abs(event.getNewest().getYaw() - event.getPrevious().getYaw());
        float entityDelta = Math.abs(event.getNewest().getPitch() - event.getPrevious().getPitch());
        // Counts only a block delta over 1.5 that differs from the last one, with an entity delta
        // of exactly zero and packet(...) of the entity value not equal to 90.
        if (!flag && blockDelta > 1.5f && blockDelta != this.lastYawDelta && entityDelta == 0.0f && absolute(event.getNewest().getPitch()) != 90.0f) {
            // Capped at 30, so once full the buffer stays at 30 and every later matching call
            // reaches nbt.
            this.buffer = Math.min(30.0, this.buffer + 1.0);
            if (this.buffer >= 30.0) {
                this.addViolation(format("%.2f", blockDelta));
            }
        } else {
            this.buffer = 0.0;
            this.reduceValue(0.0005);
        }
        // Updated on every call, whichever branch ran, so the next comparison always uses this
        // call's delta.
        this.lastYawDelta = blockDelta;
    }
}
