package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(
        packet = Violation.KILL_AURA,
        nbt = "B2",
        material = 1)
public class WrappedCraftEnchantment extends WrappedServiceRegistration {
    public WrappedCraftEnchantment(PacketPlayOutWindowItems packetPlayOutWindowItems) {
        // Uses the same ATTACK predicate as WrappedCraftDyeColor, but with the
        // WrappedServiceRegistration superclass.
        super(packetPlayOutWindowItems, (event) -> event instanceof BlockFertilizeEvent && ((BlockFertilizeEvent)event).nbt() == BrewingStandFuelEvent.ATTACK);
    }

}
