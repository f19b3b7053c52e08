/*
 * Abstract base that stores a session and up to ten handlers in registration order; handle(index,
 * reason) dispatches by that order, so subclasses depend on a fixed registration sequence.
 */
package ac.buzz.hello;

public abstract class PacketPlayInCustomPayload implements CraftPlayerDropItemEvent {

    protected final PacketPlayOutWindowItems session;
    private final PacketPlayInWindowClick[] handlers = new PacketPlayInWindowClick[10];

    private int count;

    public <T extends SpawnReason> void register(PacketPlayInWindowClick<T> task, Class<T> event) {

        // An eleventh call throws ArrayIndexOutOfBoundsException, since the array holds ten.
        handlers[count++] = task;

    }

    // Dispatches to the handler registered at the given index.
    public void handle(int index, SpawnReason reason) {
        handlers[index].handle(reason);
    }

    public PacketPlayInCustomPayload(PacketPlayOutWindowItems items) {
        this.session = items;
    }

    public PacketPlayInWindowClick[] getHandlers() {
        return handlers;
    }
    
}
