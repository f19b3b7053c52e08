package ac.buzz.hello;

import java.util.List;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

import static java.lang.String.format;

@Vector(
        packet = Violation.AUTO_CLICKER,
        nbt = "B",
        vector = -2.0,
        material = 15
)
public class WrappedCraftParticle extends WrappedStandardServer {

    public WrappedCraftParticle(PacketPlayOutWindowItems items) {
        // Each result is computed over 100 durations.
        super(items, 100);
    }

    @Override
    public void packet(List<Integer> durations) {
        phase = true;

        double result = vector(durations);

        // Results below 0.475 are reported with three decimals. Higher results decay the buffer by
        // 0.5.
        if (result < 0.475) {
            nbt(format("%.3f", result));
        } else {
            nbt(0.5);
        }
    }
}
