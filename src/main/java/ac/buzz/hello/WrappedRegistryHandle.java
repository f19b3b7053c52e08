package ac.buzz.hello;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Counts ServerCommandEvent events between FurnaceStartSmeltEvent events. It records that count
 * for each slot not already in clickedSlots, and hands batches of batchSize records to
 * handleDelays.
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

    public WrappedRegistryHandle(PacketPlayOutWindowItems session, int size) {
        super(session);
        batchSize = size;
        delays = new ArrayList<>(size);
        clickedSlots = new ArrayList<>();
    }


    protected int getBatchSize() {
        return batchSize;
    }

    @Override
    public void handle(final SpawnReason packet,
                       final long now) {
        if (packet instanceof FurnaceStartSmeltEvent) {
            final FurnaceStartSmeltEvent click
                    = (FurnaceStartSmeltEvent) packet;
            // Only events meeting this condition reset delay or update lastItem. All others
            // return immediately.
            final boolean counted
                    = click.getWindowId() > 0 && (click.getMode() == 2
                    || (click.getButton() == 0
                    || click.getButton() == 1) && click.getMode() == 1);
            if (!counted) {
                return;
            }
            final boolean newSlot = click.getItem() != null
                    && click.getItem().getType() != Material.AIR && !clickedSlots.contains(click.getSlot());
            if (newSlot) {
                // A record is skipped when delay is 0 and the item type matches the previous one.
                // It is also skipped when delay is more than 25.
                final boolean sameItemSameTick = delay <= 0 && click.getItem().getType() == lastItem.getType();
                if (!sameItemSameTick && delay <= 25) {
                    clickedSlots.add(click.getSlot());
                    delays.add(delay);
                    // A full batch is passed together with misclicks: the clicks on an empty or
                    // already clicked slot since the last flush. Then both are reset.
                    if (delays.size() == batchSize) {
                        handleDelays(delays, misclicks);
                        delays.clear();
                        misclicks = 0;
                    }
                }
            } else {
                misclicks++;
            }
            if (click.getItem() != null) {
                lastItem = click.getItem();
            }
            delay = 0;
        } else if (packet instanceof ServerCommandEvent) {
            delay++;
        } else if (packet instanceof ChatModifier) {
            // Clearing clickedSlots lets previously clicked slots be recorded again.
            clickedSlots.clear();
        }
    }

    public abstract void handleDelays(final List<Integer> delays,
                                       final Integer misclicks);

    @Override
    public boolean isApplicable() {
        if (session == null) {
            return true;
        }
        // Returns true when session is null or the protocol version is at most 47 (1.8).
        return session.getProtocolVersion() <= 47;
    }

    @Override
    public void handle(Object observable, long timeStamp) {
        handle((SpawnReason) observable, timeStamp);
    }

}
