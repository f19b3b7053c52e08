package ac.buzz.hello;

/**
 * Immutable pairing of a reason constant with an integer code.
 */
public class CraftPlayerQuitEvent {
    private final CraftPlayerRespawnEvent reason;
    private final int code;

    public CraftPlayerRespawnEvent packet() {
        return this.reason;
    }

    public int nbt() {
        return this.code;
    }

    public CraftPlayerQuitEvent(CraftPlayerRespawnEvent reason, int code) {
        this.reason = reason;
        this.code = code;
    }
}
