package ac.buzz.hello;

/**
 * A callback due at a later move: it runs on the first move whose count reaches the due one.
 */
public class CraftBrewEvent {
    private final int due;
    private final PacketPlayInWindowClick<Integer> callback;

    public CraftBrewEvent(int due, PacketPlayInWindowClick<Integer> callback) {
        this.due = due;
        this.callback = callback;
    }

    /**
     * Runs the callback when the move count has reached the due one; true means it ran and the
     * entry can go.
     */
    public boolean runIfDue(int moves) {
        // Late counts still run it: due 10 first checked at 12 runs at 12.
        if (moves < this.due) {
            return false;
        }

        this.callback.handle(moves);
        return true;
    }
}
