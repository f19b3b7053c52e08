package ac.buzz.hello;

import java.util.List;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

import static java.lang.String.format;

@Vector(
        packet = Violation.AUTO_CLICKER,
        nbt = "I",
        vector = -3.0,
        material = 15)
public class WrappedCraftInventoryEnchanting extends WrappedStandardServer {
    public WrappedCraftInventoryEnchanting(PacketPlayOutWindowItems packetPlayOutWindowItems) {
        super(packetPlayOutWindowItems, 500, true);
    }

    @Override
    public void packet(List list) {
        this.phase = true;
        double location = this.location(list);
        // A value under 0.7 calls nbt with it. Otherwise nbt(1.0) is called.
        if (location < 0.7) {
            this.nbt(format("%.3f", location));
        } else {
            this.nbt(1.0);
        }

    }


}
