package ac.buzz.hello;

import java.util.List;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

import static java.lang.String.format;

@Vector(
        violation = Violation.AUTO_CLICKER,
        variant = "A",
        minimum = -1.0,
        punishVl = 5)
public class WrappedCraftEquipmentSlot extends WrappedStandardServer {
    public WrappedCraftEquipmentSlot(PacketPlayOutWindowItems packetPlayOutWindowItems) {
        super(packetPlayOutWindowItems, 50, false);
    }

    @Override
    public void handleDelays(List list) {
        this.scalesSession = true;
        double total = this.reciprocalMean(list);
        // The value from block.phase() is cast to double, so it has to unbox to a number.
        if (total > (double)this.settings.getAutoclickerAMax().getValue()) {
            this.addViolation(format("CPS %.1f", total));
        } else {
            this.reduceValue(0.25);
        }

    }

}
