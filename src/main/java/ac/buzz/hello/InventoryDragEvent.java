package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

public class InventoryDragEvent extends SpawnReason {
    private int windowId;

    @Override
    public void read(PacketEvent event, PacketContainer packet) {
        // Keeps the window id, the first integer field, of the latest packet handled.
        windowId = packet.getIntegers().read(0);
    }

    public int getWindowId() {
        return windowId;
    }
}
