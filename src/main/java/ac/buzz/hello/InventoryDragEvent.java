package ac.buzz.hello;

public class InventoryDragEvent extends SpawnReason {
    private int index;

    @Override
    public void packet(com.comphenix.protocol.events.PacketEvent server,
            com.comphenix.protocol.events.PacketContainer packet) {
        // Keeps the first integer field of the latest packet handled.
        index = packet.getIntegers().read(0);
    }

    public int packet() {
        return index;
    }
}
