/*
 * Holds one move as fixed values: the constructor takes every value ready-made and each getter
 * returns its field unchanged, so the class derives and checks nothing itself.
 */
package ac.buzz.hello;

/**
 * One move of the player, as the movement checks get it: the last three positions, the deltas of
 * this move and of the one before, which parts the packet carried and the levels of the effects
 * that change movement.
 */
public class CraftVehicleEnterEvent {
    /**
     * Three positions in age order; nothing here ties the deltas to them.
     */
    private final CraftHangingBreakEvent oldest;
    private final CraftHangingBreakEvent previous;
    private final CraftHangingBreakEvent newest;
    private final double deltaX;
    private final double deltaY;
    private final double deltaZ;
    private final double lastDeltaX;
    private final double lastDeltaY;
    private final double lastDeltaZ;
    /**
     * Passed in, not computed, so it need not equal the horizontal length of deltaX and deltaZ.
     */
    private final double deltaXZ;
    private final boolean hasLook;
    /**
     * Nothing forces the deltas to zero when hasPosition is false; that is up to the caller.
     */
    private final boolean hasPosition;
    /**
     * Effect levels are stored as given, with no range check.
     */
    private final int jumpBoost;
    private final int speed;
    private final int slowness;

    /**
     * The fifteen arguments are positional and many share a type, so swapping two doubles or two
     * ints still compiles; callers must keep this exact order.
     */
    public CraftVehicleEnterEvent(CraftHangingBreakEvent oldest, CraftHangingBreakEvent previous, CraftHangingBreakEvent newest,
                                  double deltaX, double deltaY, double deltaZ,
                                  double lastDeltaX, double lastDeltaY, double lastDeltaZ,
                                  double deltaXZ, boolean hasLook, boolean hasPosition,
                                  int jumpBoost, int speed, int slowness) {
        this.oldest = oldest;
        this.previous = previous;
        this.newest = newest;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.deltaZ = deltaZ;
        this.lastDeltaX = lastDeltaX;
        this.lastDeltaY = lastDeltaY;
        this.lastDeltaZ = lastDeltaZ;
        this.deltaXZ = deltaXZ;
        this.hasLook = hasLook;
        this.hasPosition = hasPosition;
        this.jumpBoost = jumpBoost;
        this.speed = speed;
        this.slowness = slowness;
    }

    /**
     * Returns the stored reference, so if that object is mutable, changes to it show here too.
     */
    public CraftHangingBreakEvent getOldest() {
        return this.oldest;
    }

    public CraftHangingBreakEvent getPrevious() {
        return this.previous;
    }

    public CraftHangingBreakEvent getNewest() {
        return this.newest;
    }

    public double getDeltaX() {
        return this.deltaX;
    }

    public double getDeltaY() {
        return this.deltaY;
    }

    public double getDeltaZ() {
        return this.deltaZ;
    }

    public double getLastDeltaX() {
        return this.lastDeltaX;
    }

    public double getLastDeltaY() {
        return this.lastDeltaY;
    }

    public double getLastDeltaZ() {
        return this.lastDeltaZ;
    }

    public double getDeltaXZ() {
        return this.deltaXZ;
    }

    public boolean hasLook() {
        return this.hasLook;
    }

    public boolean hasPosition() {
        return this.hasPosition;
    }

    public int getJumpBoost() {
        return this.jumpBoost;
    }

    public int getSpeed() {
        return this.speed;
    }

    public int getSlowness() {
        return this.slowness;
    }
}
