package ac.buzz.hello;

/**
 * The knock-back of the last explosion sent to the player: active from the client's answer to the
 * transaction before the explosion until a move after the answer to the one behind it.
 */
public class CraftSignChangeEvent {
    private double motionY;
    private int moves;
    private boolean active;

    /**
     * moves starts at zero.
     */
    public CraftSignChangeEvent(double motionY, boolean active) {
        this.motionY = motionY;
        this.active = active;
    }

    /**
     * Ends the record.
     */
    public void deactivate() {
        // Keeps motionY and moves. Only record resets them.
        this.active = false;
    }

    /**
     * Counts one move of the player.
     */
    public void countMove() {
        this.moves++;
    }

    /**
     * The upward speed the explosion gives, as sent.
     */
    public double getMotionY() {
        return this.motionY;
    }

    /**
     * Moves since the explosion was recorded.
     */
    public int getMoves() {
        return this.moves;
    }

    public boolean isActive() {
        return this.active;
    }

    /**
     * Records an explosion that pushes the player up by motionY.
     */
    public void record(double motionY) {
        this.motionY = motionY;
        // A new explosion replaces the old record, restarting the count and making it active,
        // rather than adding to it.
        this.moves = 0;
        this.active = true;
    }
}
