/*
 * Hands WrappedPluginEvent two predicates. The first matches a BlockFertilizeEvent with action
 * ATTACK, as in variant D2. The second matches only a PlayerDropItemEvent with status
 * RELEASE_USE_ITEM.
 */
package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Bad packets D3
 */
@Vector(violation = Violation.BAD_PACKETS, variant = "D3", punishVl = 1)
public class WrappedCraftStonecuttingRecipe extends WrappedPluginEvent {

    public WrappedCraftStonecuttingRecipe(PacketPlayOutWindowItems session) {
        super(session,
                packet -> packet instanceof BlockFertilizeEvent && ((BlockFertilizeEvent) packet).getAction() == BrewingStandFuelEvent.ATTACK,
                packet -> packet instanceof PlayerDropItemEvent && ((PlayerDropItemEvent) packet).getStatus() == LingeringPotionSplashEvent.RELEASE_USE_ITEM);
    }

}
