package ac.buzz.hello;

/**
 * The knock-back of the last explosion sent to the player: active from the client's answer to the
 * transaction before the explosion until a move after the answer to the one behind it.
 */
public class CraftSignChangeEvent {
    private double motionY;
    private int moves;
    private boolean active;

    public CraftSignChangeEvent(double motionY, boolean active) {
        this.motionY = motionY;
        this.active = active;
    }

    /**
     * Ends the record.
     */
    public void packet() {
        this.active = false;
    }

    /**
     * Counts one move of the player.
     */
    public void nbt() {
        this.moves++;
    }

    /**
     * The upward speed the explosion gives, as sent.
     */
    public double vector() {
        return this.motionY;
    }

    /**
     * Moves since the explosion was recorded.
     */
    public int violation() {
        return this.moves;
    }

    public boolean location() {
        return this.active;
    }

    /**
     * Records an explosion that pushes the player up by motionY.
     */
    public void packet(double motionY) {
        this.motionY = motionY;
        this.moves = 0;
        this.active = true;
    }
}
