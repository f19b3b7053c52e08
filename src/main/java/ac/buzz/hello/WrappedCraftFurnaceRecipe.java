package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(
        packet = Violation.BAD_PACKETS,
        nbt = "B",
        material = 1)
public class WrappedCraftFurnaceRecipe extends WrappedServiceProvider {
    public WrappedCraftFurnaceRecipe(PacketPlayOutWindowItems packetPlayOutWindowItems) {
        super(packetPlayOutWindowItems);
    }

    @Override
    public void packet(SpawnReason location, long time) {
        // Requires a ServerCommandEvent, a packet(...) result over 90, and location.packet(10) to
        // be false.
        if (location instanceof ServerCommandEvent && this.packet(((ServerCommandEvent)location).location()) > 90.0f && !this.location.packet(10)) {
            this.nbt();
        }

    }

}
