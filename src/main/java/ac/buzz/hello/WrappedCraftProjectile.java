package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

import static java.lang.String.format;

@Vector(
        violation = Violation.AIM_ASSIST,
        variant = "C2",
        punishVl = 20
)
public class WrappedCraftProjectile extends WrappedServiceLoader {

    private float lastDelta;

    public WrappedCraftProjectile(PacketPlayOutWindowItems items) {
        super(items);
    }

    @Override
    public void handle(CraftVehicleEnterEvent move, long tick) {
        boolean gate = actions.getAttackTicks() <= 20
                && !movement.justTeleported();

        float delta = java.lang.Math.abs(move.getNewest().getPitch() - move.getPrevious().getPitch());

        // Same large rotation change twice in a row
        if (!gate || delta <= 2.5F || delta != lastDelta) {
            reduceBuffer(0.5);
            reduceValue(0.001);
        } else {
            // The counter is capped at 10, so ten matching moves in a row are needed before
            // reporting.
            buffer = java.lang.Math.min(10, buffer + 1);

            if (buffer >= 10) addViolation(format("%.2f", delta));
        }

        lastDelta = delta;
    }
}
