package ac.buzz.hello;

import java.util.List;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(packet = Violation.CHEST_STEALER, nbt = "B", vector = -1.0)
public class WrappedCraftMetadataValue extends WrappedRegistryHandle {
    public WrappedCraftMetadataValue(PacketPlayOutWindowItems context) {
        super(context, 10);
    }

    @Override
    public void packet(List snapshot, Integer clicks) {
        double cps = nbt(snapshot);
        double border = vector(snapshot);
        // The threshold rises from 0.45 to 0.575 at 7.5 cps or more; a border at half the
        // threshold or less adds 1.5 instead of 0.75.
        double threshold = cps >= 7.5 ? 0.575 : 0.45;
        if (border <= threshold)
            packet(String.format("C: %.2f D: %.2f M: %d", cps, border, clicks), border <= threshold / 2 ? 1.5 : 0.75);
        else
            nbt(0.175);
    }
}
