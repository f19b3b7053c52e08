package ac.buzz.hello;

public class InventoryDragEvent extends SpawnReason {
    private int windowId;

    @Override
    public void read(com.comphenix.protocol.events.PacketEvent server,
            com.comphenix.protocol.events.PacketContainer packet) {
        // Keeps the first integer field of the latest packet handled.
        windowId = packet.getIntegers().read(0);
    }

    public int getWindowId() {
        return windowId;
    }
}
