/*
 * A kill-aura check made of one filter passed to WrappedServiceRegistry. All of this check's own
 * logic lives in that lambda, so changing which attacks count means editing it.
 */
package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(
        violation = Violation.KILL_AURA,
        variant = "B",
        punishVl = 20)
public class WrappedCraftDyeColor extends WrappedServiceRegistry {
    public WrappedCraftDyeColor(PacketPlayOutWindowItems packetPlayOutWindowItems) {
        // Accepts only BlockFertilizeEvent whose getAction() is ATTACK.
        super(packetPlayOutWindowItems, (event) -> event instanceof BlockFertilizeEvent && ((BlockFertilizeEvent)event).getAction() == BrewingStandFuelEvent.ATTACK);
    }

}
