package ac.buzz.hello;

/**
 * The last velocity the server gave the player (knock-back). It is pending from the client's
 * answer to the transaction before the velocity packet until one move after its answer to the one
 * behind it.
 */
public class CraftInventoryDragEvent {
    private final double velocityX;
    private final double velocityY;
    private final double velocityZ;
    private final double horizontal;
    private int moves;
    private boolean pending;
    private boolean confirmed;

    public CraftInventoryDragEvent(double velocityX, double velocityY, double velocityZ) {
        // This form starts the velocity as pending.
        this(velocityX, velocityY, velocityZ, true);
    }

    public CraftInventoryDragEvent(double velocityX, double velocityY, double velocityZ, boolean pending) {
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        this.velocityZ = velocityZ;
        // Fixed when the velocity is built and leaves out Y: velocityX 3 and velocityZ 4 give 5.
        this.horizontal = Math.sqrt(velocityX * velocityX + velocityZ * velocityZ);
        this.pending = pending;
    }

    /**
     * Counts one move of the player.
     */
    public void countMove() {
        // Nothing in this class resets the count, so it runs from construction.
        this.moves++;
    }

    public double getVelocityX() {
        return this.velocityX;
    }

    public double getVelocityY() {
        return this.velocityY;
    }

    public double getVelocityZ() {
        return this.velocityZ;
    }

    public double getHorizontal() {
        return this.horizontal;
    }

    /**
     * Moves since the velocity was recorded.
     */
    public int getMoves() {
        return this.moves;
    }

    public boolean isPending() {
        return this.pending;
    }

    /**
     * Whether a vertical move of deltaY is the one this velocity gives.
     */
    public boolean matchesDeltaY(double deltaY) {
        // With velocityY 0.42, a deltaY of 0.4205 matches and 0.4215 does not.
        return this.matchesDeltaY(deltaY, 0.001D);
    }

    /**
     * Whether a vertical move of deltaY is within tolerance of the one this velocity gives.
     */
    public boolean matchesDeltaY(double deltaY, double tolerance) {
        // The bound is inclusive, and a NaN deltaY never matches because every comparison with NaN
        // is false.
        return Math.abs(deltaY - this.velocityY) <= tolerance;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    /**
     * Set when the client has answered the transaction behind the velocity packet.
     */
    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }
}
