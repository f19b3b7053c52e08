package ac.buzz.hello;

import java.util.List;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

import static java.lang.String.format;

@Vector(
        packet = Violation.AUTO_CLICKER,
        nbt = "G",
        vector = -2.0,
        material = 6)
public class WrappedCraftInventoryCrafting extends WrappedStandardServer {
    public WrappedCraftInventoryCrafting(PacketPlayOutWindowItems packetPlayOutWindowItems) {
        // The last two arguments are true. The check relies on violation(list) returning a
        // negative value.
        super(packetPlayOutWindowItems, 500, true, true);
    }

    @Override
    public void packet(List list) {
        this.phase = true;
        double total = this.violation(list);
        // Only a negative result calls nbt with the value. Zero or more calls nbt(0.65).
        if (total < 0.0) {
            this.nbt(format("%.3f", total));
        } else {
            this.nbt(0.65);
        }

    }

}
