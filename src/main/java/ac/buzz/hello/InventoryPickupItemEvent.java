/*
 * Keeps the first int-array field of the latest packet read; the getter returns that stored array
 * itself, so a caller's changes show in later calls.
 */
package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

public class InventoryPickupItemEvent extends SpawnReason {
    private int[] entityIds;

    @Override
    public void read(PacketEvent event, PacketContainer packet) {
        entityIds = packet.getIntegerArrays().read(0);
    }

    public int[] getEntityIds() {
        return entityIds;
    }
}
