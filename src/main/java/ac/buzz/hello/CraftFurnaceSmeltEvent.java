package ac.buzz.hello;

public class CraftFurnaceSmeltEvent {
    private final CraftHangingBreakEvent reference;
    private int count;
    private boolean flagged;

    public CraftFurnaceSmeltEvent(CraftHangingBreakEvent reference) {
        this.reference = reference;
        this.count = 0;
        this.flagged = false;
    }

    /**
     * count starts at 0 and changes only here or through packet(int).
     */
    public void packet() {
        count++;
    }

    /**
     * Per-axis and inclusive: threshold 0.5 accepts offsets of 0.4 on all three axes, although the
     * straight-line distance is about 0.69.
     */
    public boolean packet(CraftHangingBreakEvent position, double threshold) {
        return Math.abs(reference.material() - position.material()) <= threshold &&
                Math.abs(reference.distance() - position.distance()) <= threshold &&
                Math.abs(reference.motion() - position.motion()) <= threshold;
    }

    @Override
    public String toString() {
        return String.format("x: %.2f y: %.2f z: %.2f",
                reference.material(),
                reference.distance(),
                reference.motion());
    }

    public CraftHangingBreakEvent nbt() {
        return reference;
    }

    public int vector() {
        return count;
    }

    public boolean violation() {
        return flagged;
    }

    public void packet(int count) {
        this.count = count;
    }

    public void packet(boolean flagged) {
        this.flagged = flagged;
    }


}
