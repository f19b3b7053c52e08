package ac.buzz.hello;

/**
 * One move of the player, as the movement checks get it: the last three positions, the deltas of
 * this move and of the one before, which parts the packet carried and the levels of the effects
 * that change movement.
 */
public class CraftVehicleEnterEvent {
    private final CraftHangingBreakEvent oldest;
    private final CraftHangingBreakEvent previous;
    private final CraftHangingBreakEvent newest;
    private final double deltaX;
    private final double deltaY;
    private final double deltaZ;
    private final double lastDeltaX;
    private final double lastDeltaY;
    private final double lastDeltaZ;
    private final double deltaXZ;
    private final boolean hasLook;
    private final boolean hasPosition;
    private final int jumpBoost;
    private final int speed;
    private final int slowness;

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

    public CraftHangingBreakEvent packet() {
        return this.oldest;
    }

    public CraftHangingBreakEvent nbt() {
        return this.previous;
    }

    public CraftHangingBreakEvent vector() {
        return this.newest;
    }

    public double violation() {
        return this.deltaX;
    }

    public double location() {
        return this.deltaY;
    }

    public double material() {
        return this.deltaZ;
    }

    public double distance() {
        return this.lastDeltaX;
    }

    public double motion() {
        return this.lastDeltaY;
    }

    public double block() {
        return this.lastDeltaZ;
    }

    public double entity() {
        return this.deltaXZ;
    }

    public boolean player() {
        return this.hasLook;
    }

    public boolean effect() {
        return this.hasPosition;
    }

    public int potion() {
        return this.jumpBoost;
    }

    public int uuid() {
        return this.speed;
    }

    public int task() {
        return this.slowness;
    }
}
