/*
 * Keeps a value that can only fall and is capped at 1.0, together with a count that can only rise.
 */
package ac.buzz.hello;

public class CraftPortalTeleportEvent {
    private double value;
    private int count;

    public CraftPortalTeleportEvent(double value, int count) {
        this.value = value;
        this.count = count;
    }

    /**
     * Strict: a count equal to cap does not exceed it.
     */
    public boolean exceeds(int cap) {
        return this.count > cap;
    }

    /**
     * Example: with value 0.8 and count 5, update(1.5, 3) leaves value at min(0.8, 1.0) = 0.8 and
     * count at 5.
     */
    public void update(double newValue, int newCount) {
        this.value = Math.min(this.value, Math.min(1.0D, newValue));
        this.count = Math.max(this.count, newCount);
    }

    public double getValue() {
        return this.value;
    }

    public int getCount() {
        return this.count;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
