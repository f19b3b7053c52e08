/*
 * Tracks a target position with a move counter and a confirmed flag, which starts false. matches
 * checks whether another position lies near the target.
 */
package ac.buzz.hello;

public class CraftFurnaceSmeltEvent {
    private final CraftHangingBreakEvent target;
    private int count;
    private boolean confirmed;

    public CraftFurnaceSmeltEvent(CraftHangingBreakEvent target) {
        this.target = target;
    }

    /**
     * count starts at 0 and changes only here or through setCount(int).
     */
    public void countMove() {
        count++;
    }

    /**
     * The test is per axis, not a distance, and inclusive. Target (0,0,0) and position (1,1,1)
     * match with threshold 1, although they are about 1.73 apart.
     */
    public boolean matches(CraftHangingBreakEvent position, double threshold) {
        return Math.abs(target.getX() - position.getX()) <= threshold &&
                Math.abs(target.getY() - position.getY()) <= threshold &&
                Math.abs(target.getZ() - position.getZ()) <= threshold;
    }

    @Override
    public String toString() {
        return String.format("x: %.2f y: %.2f z: %.2f",
                target.getX(),
                target.getY(),
                target.getZ());
    }

    public CraftHangingBreakEvent getTarget() {
        return target;
    }

    public int getCount() {
        return count;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }


}
