/*
 * Hands WrappedSimpleCommandMap two predicates: a BlockFertilizeEvent whose action is ATTACK, and
 * any PlayerPickupItemEvent.
 */
package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(violation = Violation.KILL_AURA, variant = "A", punishVl = 2)
public class WrappedCraftTreeType extends WrappedSimpleCommandMap {

    public WrappedCraftTreeType(PacketPlayOutWindowItems user) {
        super(user,
                pair -> pair instanceof BlockFertilizeEvent && ((BlockFertilizeEvent) pair).getAction() == BrewingStandFuelEvent.ATTACK,
                pair -> pair instanceof PlayerPickupItemEvent);
    }

}
