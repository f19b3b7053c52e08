/*
 * Copies the fields of one window-click packet into plain values when read is called. Checks can
 * then ask for window, slot, button, mode and clicked item without touching the packet again.
 */
package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.StructureModifier;
import org.bukkit.inventory.ItemStack;

/**
 * Reads the client's window-click packet: integers 0 to 3 are window id, slot, button and mode.
 */
public class FurnaceStartSmeltEvent extends SpawnReason {
    private int windowId;
    private int slot;
    private int button;
    private int mode;
    /**
     * Read from the packet's first item field, after the four integers.
     */
    private ItemStack item;

    @Override
    public void read(PacketEvent event, PacketContainer container) {
        // The four integers are read by index 0 to 3 from one modifier, in the order the class
        // comment gives.
        StructureModifier<Integer> integers = container.getIntegers();
        this.windowId = integers.read(0);
        this.slot = integers.read(1);
        this.button = integers.read(2);
        this.mode = integers.read(3);
        this.item = container.getItemModifier().read(0);
    }

    public int getWindowId() {
        return this.windowId;
    }

    public int getSlot() {
        return this.slot;
    }

    public int getButton() {
        return this.button;
    }

    /**
     * 1 for a shift click, 2 for a hotbar key.
     */
    public int getMode() {
        return this.mode;
    }

    public ItemStack getItem() {
        return this.item;
    }
}
