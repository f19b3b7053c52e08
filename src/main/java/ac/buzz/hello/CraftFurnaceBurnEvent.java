package ac.buzz.hello;

public class CraftFurnaceBurnEvent {
    private final short id;
    private final PacketPlayInWindowClick handler;

    public CraftFurnaceBurnEvent(short id, PacketPlayInWindowClick handler) {
        this.id = id;
        this.handler = handler;
    }

    /**
     * Calls the handler only when the id matches and a handler is present; the result says whether
     * it ran.
     */
    public boolean packet(short transactionID) {
        if (this.id == transactionID && this.handler != null) {
            this.handler.handle(transactionID);
            return true;
        }
        return false;
    }

    public short packet() {
        return id;
    }

    public PacketPlayInWindowClick nbt() {
        return handler;
    }

}
