/*
 * Both fields are final and set only by the constructor. The constructor does not check type, so
 * it can be null.
 */
package ac.buzz.hello;

/**
 * Immutable pairing of an effect type with its amplifier.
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

    public CraftPlayerQuitEvent(CraftPlayerRespawnEvent type, int amplifier) {
        this.type = type;
        this.amplifier = amplifier;
    }
}
