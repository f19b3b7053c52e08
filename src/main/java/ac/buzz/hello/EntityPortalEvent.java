package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

/**
 * Reads the client's held-item-slot packet.
 */
public class EntityPortalEvent extends SpawnReason {
    private int slot;

    @Override
    public void packet(PacketEvent event, PacketContainer container) {
        this.slot = container.getIntegers().read(0);
    }

    public int packet() {
        return this.slot;
    }
}
