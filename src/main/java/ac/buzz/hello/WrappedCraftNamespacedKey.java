package ac.buzz.hello;

import java.util.List;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(packet = Violation.CHEST_STEALER, nbt = "C", vector = -1.0)
public class WrappedCraftNamespacedKey extends WrappedRegistryHandle {
    public WrappedCraftNamespacedKey(PacketPlayOutWindowItems context) {
        super(context, 8);
    }

    @Override
    public void packet(List snapshot, Integer clicks) {
        double cps = nbt(snapshot);
        double border = vector(snapshot);
        // Flags only at 9 or more cps with clicks exactly zero; otherwise decays by 0.125.
        if (cps >= 9.0 && clicks == 0)
            nbt(String.format("C: %.2f D: %.2f M: %d", cps, border, clicks));
        else
            nbt(0.125);
    }
}
