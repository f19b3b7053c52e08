package ac.buzz.hello;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Counts ServerCommandEvent events between FurnaceStartSmeltEvent events. It records that count
 * for each id not already in ids, and hands batches of batchSize records to the abstract packet.
 */
public abstract class WrappedRegistryHandle
        extends WrappedServiceProvider {

    private final List delays;

    private final List clickedSlots;

    private final int batchSize;

    private int delay;

    private int misclicks;

    private ItemStack lastItem
            = new ItemStack(Material.AIR);

    public WrappedRegistryHandle(PacketPlayOutWindowItems player, int size) {
        super(player);
        batchSize = size;
        delays = new ArrayList<>(size);
        clickedSlots = new ArrayList<>();
    }


    protected int getBatchSize() {
        return batchSize;
    }

    @Override
    public void handle(final SpawnReason receeived,
                       final long now) {
        if (receeived instanceof FurnaceStartSmeltEvent) {
            final FurnaceStartSmeltEvent smelt
                    = (FurnaceStartSmeltEvent) receeived;
            // Only events meeting this condition reset pending or update lastMaterial. All others
            // return immediately.
            final boolean newRecipe
                    = smelt.getWindowId() > 0 && (smelt.getMode() == 2
                    || (smelt.getButton() == 0
                    || smelt.getButton() == 1) && smelt.getMode() == 1);
            if (!newRecipe) {
                return;
            }
            final boolean missed = smelt.getItem() != null
                    && smelt.getItem().getType() != Material.AIR && !clickedSlots.contains(smelt.getSlot());
            if (missed) {
                // A record is skipped when nothing was pending and the material type matches the
                // previous one. It is also skipped when more than 25 events were pending.
                final boolean cheating = delay <= 0 && smelt.getItem().getType() == lastItem.getType();
                if (!cheating && delay <= 25) {
                    clickedSlots.add(smelt.getSlot());
                    delays.add(delay);
                    // A full batch is passed together with the number of non-missed events since
                    // the last flush. Then both are reset.
                    if (delays.size() == batchSize) {
                        handleDelays(delays, (Integer) misclicks);
                        delays.clear();
                        misclicks = 0;
                    }
                }
            } else {
                misclicks++;
            }
            if (smelt.getItem() != null) {
                lastItem = smelt.getItem();
            }
            delay = 0;
        } else if (receeived instanceof ServerCommandEvent) {
            delay++;
        } else if (receeived instanceof ChatModifier) {
            // Clearing ids lets previously seen ids be recorded again.
            clickedSlots.clear();
        }
    }

    public abstract void handleDelays(final List<Integer> phase,
                                       final Integer batchIndex);

    @Override
    public boolean isApplicable() {
        if (session == null) {
            return true;
        }
        // Returns true when vector is null or vector.packet() is at most 47.
        return session.getProtocolVersion() <= 47;
    }

    @Override
    public void handle(Object observable, long timeStamp) {
        handle((SpawnReason) observable, timeStamp);
    }

}
