package ac.buzz.hello;

import org.bukkit.event.block.BlockPlaceEvent;
import org.syronex.anticheat.check.Check;

/**
 * Base for checks that handle block place events.
 */
public abstract class WrappedHandles extends Check {

    /**
     * Every subclass passes the fixed value 4 to Check.
     */
    public WrappedHandles(PacketPlayOutWindowItems data) {
        super(data, 4);
    }

    /**
     * Any event that is not a BlockPlaceEvent throws ClassCastException here.
     */
    @Override
    public void handle(Object e, long timestamp) {
        handle((BlockPlaceEvent) e, timestamp);
    }

    /**
     * Handle a block place event.
     *
     * @param e The event.
     * @param timestamp The timestamp passed along with the event.
     */
    public abstract void handle(BlockPlaceEvent e, long timestamp);
}
