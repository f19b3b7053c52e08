package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

/**
 * Reads the server's abilities packet; boolean 2 is whether the player may fly.
 */
public class InventoryPrepareCraftEvent extends SpawnReason {
    private boolean allowFlight;

    @Override
    public void read(PacketEvent event, PacketContainer container) {
        // Booleans 0 and 1 are not read; the flag is replaced on every read.
        this.allowFlight = container.getBooleans().read(2);
    }

    public boolean isAllowFlight() {
        return this.allowFlight;
    }
}
