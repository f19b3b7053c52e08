package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * craftbukkit : bad packets d3
 */
@Vector(violation = Violation.BAD_PACKETS, variant = "D3", punishVl = 1)
public class WrappedCraftStonecuttingRecipe extends WrappedPluginEvent {

    public WrappedCraftStonecuttingRecipe(PacketPlayOutWindowItems user) {
        // Pairs ATTACK BlockFertilizeEvents with PlayerDropItemEvents of type RELEASE_USE_ITEM.
        super(user,
                pair -> pair instanceof BlockFertilizeEvent && ((BlockFertilizeEvent) pair).getAction() == BrewingStandFuelEvent.ATTACK,
                pair -> pair instanceof PlayerDropItemEvent && ((PlayerDropItemEvent) pair).getStatus() == LingeringPotionSplashEvent.RELEASE_USE_ITEM);
    }

}
