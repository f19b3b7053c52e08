/*
 * Flags drag events on the window id set by the transaction callback for the latest ChatModifier
 * that arrive within one tick of a FurnaceStartSmeltEvent. ServerCommandEvent advances
 * ticksSinceClick, while FurnaceStartSmeltEvent resets it and sets clicked. Each
 * InventoryDragEvent consumes both the window id and the clicked flag, and five consecutive
 * matching drags add a violation.
 */
package ac.buzz.hello;

import org.syronex.anticheat.check.NBT;
import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(violation = Violation.CHEST_STEALER, variant = "A2", stage = NBT.EXPERIMENTAL)
public class WrappedCraftMaterialData extends WrappedServiceProvider {

    /**
     * openWindowId starts at -1 and is reset to -1 after each drag, so a drag without a fresh callback
     * value does not match.
     */
    private int ticksSinceClick, openWindowId = -1;
    /**
     * Set by FurnaceStartSmeltEvent and cleared by every drag, so each click can match at most one
     * drag.
     */
    private boolean clicked;

    public WrappedCraftMaterialData(PacketPlayOutWindowItems serviceLoader) {
        super(serviceLoader);
    }

    @Override
    public void handle(SpawnReason event, long lastTimestamp) {
        if (event instanceof ServerCommandEvent) {
            ticksSinceClick ++;
        } else if (event instanceof ChatModifier modifier) {
            // openWindowId changes only when the transaction callback runs, not at the moment the
            // ChatModifier arrives.
            session.sendTransaction((PacketPlayInWindowClick) id -> openWindowId = modifier.getWindowId());
        } else if (event instanceof InventoryDragEvent packet) {
            if (packet.getWindowId() == openWindowId && clicked && ticksSinceClick <= 1) {
                if (++buffer >= 5d) {
                    addViolation(String.format("D: %d", ticksSinceClick));
                }
            } else {
                // Any drag that fails the test resets buffer to zero, so the five matches must
                // come in a row.
                buffer = 0;
            }
            openWindowId = -1;
            clicked = false;
        } else if (event instanceof FurnaceStartSmeltEvent) {
            clicked = true;
            ticksSinceClick = 0;
        }
    }
}
