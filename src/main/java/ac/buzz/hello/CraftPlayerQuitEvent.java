package ac.buzz.hello;

/**
 * Immutable pairing of a reason constant with an integer code.
 */
public class CraftPlayerQuitEvent {
    private final CraftPlayerRespawnEvent type;
    private final int amplifier;

    public CraftPlayerRespawnEvent getType() {
        return this.type;
    }

    public int getAmplifier() {
        return this.amplifier;
    }

    public CraftPlayerQuitEvent(CraftPlayerRespawnEvent reason, int code) {
        this.type = reason;
        this.amplifier = code;
    }
}
