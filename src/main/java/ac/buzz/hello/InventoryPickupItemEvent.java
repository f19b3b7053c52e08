package ac.buzz.hello;

public class InventoryPickupItemEvent extends SpawnReason {
    private int[] values;

    @Override
    public void packet(com.comphenix.protocol.events.PacketEvent server,
            com.comphenix.protocol.events.PacketContainer packet) {
        values = packet.getIntegerArrays().read(0);
    }

    /**
     * Returns the stored array itself, so a caller's writes are seen by later calls.
     */
    public int[] packet() {
        return values;
    }
}
