package ac.buzz.hello;

public class InventoryPickupItemEvent extends SpawnReason {
    private int[] entityIds;

    @Override
    public void read(com.comphenix.protocol.events.PacketEvent server,
            com.comphenix.protocol.events.PacketContainer packet) {
        entityIds = packet.getIntegerArrays().read(0);
    }

    /**
     * Returns the stored array itself, so a caller's writes are seen by later calls.
     */
    public int[] getEntityIds() {
        return entityIds;
    }
}
