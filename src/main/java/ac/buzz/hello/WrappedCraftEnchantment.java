/*
 * Kill-aura variant B2 passes WrappedServiceRegistration the same attack filter that
 * WrappedCraftDyeColor gives WrappedServiceRegistry: a BlockFertilizeEvent whose getAction() is
 * ATTACK.
 */
package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(
        violation = Violation.KILL_AURA,
        variant = "B2",
        punishVl = 1)
public class WrappedCraftEnchantment extends WrappedServiceRegistration {
    public WrappedCraftEnchantment(PacketPlayOutWindowItems packetPlayOutWindowItems) {
        super(packetPlayOutWindowItems, (event) -> event instanceof BlockFertilizeEvent && ((BlockFertilizeEvent)event).getAction() == BrewingStandFuelEvent.ATTACK);
    }

}
