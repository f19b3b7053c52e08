/*
 * Pairs a short id with a handler and runs that handler only for a matching transaction id.
 */
package ac.buzz.hello;

public class CraftFurnaceBurnEvent {
    private final short id;
    private final PacketPlayInWindowClick handler;

    public CraftFurnaceBurnEvent(short id, PacketPlayInWindowClick handler) {
        this.id = id;
        this.handler = handler;
    }

    /**
     * Returns true only when the ids are equal and a handler exists. A null handler makes every
     * call return false.
     */
    public boolean runIfMatches(short transactionID) {
        if (this.id == transactionID && this.handler != null) {
            this.handler.handle(transactionID);
            return true;
        }
        return false;
    }

    public short getId() {
        return id;
    }

    public PacketPlayInWindowClick getHandler() {
        return handler;
    }

}
