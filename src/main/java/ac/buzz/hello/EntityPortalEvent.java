/*
 * Keeps the hotbar slot number the client reports. It is read once from the packet's first integer
 * field and then held for the checks through getSlot.
 */
package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

/**
 * Reads the client's held-item-slot packet.
 */
public class EntityPortalEvent extends SpawnReason {
    private int slot;

    @Override
    public void read(PacketEvent event, PacketContainer container) {
        this.slot = container.getIntegers().read(0);
    }

    public int getSlot() {
        return this.slot;
    }
}
