package ac.buzz.hello;

import java.util.List;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

import static java.lang.String.format;

@Vector(
        packet = Violation.AUTO_CLICKER,
        nbt = "K",
        vector = -1.0,
        material = 8)
public class WrappedCraftInventoryAnvil extends WrappedStandardServer {
    public WrappedCraftInventoryAnvil(PacketPlayOutWindowItems packetPlayOutWindowItems) {
        super(packetPlayOutWindowItems, 500);
    }

    @Override
    public void packet(List list) {
        this.phase = true;
        double vectorValue = this.vector(list);
        double locationValue = this.location(list);
        double violationValue = this.violation(list);
        // All three must fall under their bounds: below 0.55 for the first two values and below
        // 2.0 for the third.
        if (vectorValue < 0.55 && locationValue < 0.55 && violationValue < 2.0) {
            this.nbt(format("%.3f %.3f %.3f", vectorValue, locationValue, violationValue));
        } else {
            this.nbt(1.5);
        }

    }

}
