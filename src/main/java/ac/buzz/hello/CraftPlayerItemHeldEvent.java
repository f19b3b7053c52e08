/*
 * Atomic double that stores its value as raw long bits in a volatile field and changes them
 * through an AtomicLongFieldUpdater. get and set are plain volatile reads and writes. getAndSet
 * and the compare-and-set methods go through the updater. getAndAdd and addAndGet retry a
 * compare-and-set loop. Serialization writes the double explicitly because the field is transient.
 */
package ac.buzz.hello;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public class CraftPlayerItemHeldEvent extends Number implements Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * Transient, so writeObject and readObject carry the value by hand. The updater requires this
     * to be a volatile long.
     */
    private volatile transient long value;
    /**
     * The name string must match the field, or class initialisation fails.
     */
    private static final AtomicLongFieldUpdater updater = AtomicLongFieldUpdater.newUpdater(CraftPlayerItemHeldEvent.class, "value");

    public CraftPlayerItemHeldEvent(double initialValue) {
        // Raw bits keep NaN payloads, and they keep 0.0 and -0.0 distinct.
        this.value = Double.doubleToRawLongBits(initialValue);
    }

    /**
     * Leaves the bits at zero, which reads as 0.0.
     */
    public CraftPlayerItemHeldEvent() {
    }

    public final double get() {
        return Double.longBitsToDouble(this.value);
    }

    public final void set(double newValue) {
        this.value = Double.doubleToRawLongBits(newValue);
    }

    /**
     * This is a full volatile write, the same as set.
     */
    public final void lazySet(double newValue) {
        this.set(newValue);
    }

    public final double getAndSet(double newValue) {
        long next = Double.doubleToRawLongBits(newValue);
        return Double.longBitsToDouble(updater.getAndSet(this, next));
    }

    /**
     * Compares bit patterns, not ==. An expected 0.0 does not match a stored -0.0, while a NaN
     * matches only the same NaN bits.
     */
    public final boolean compareAndSet(double expect, double update) {
        return updater.compareAndSet(this, Double.doubleToRawLongBits(expect), Double.doubleToRawLongBits(update));
    }

    public final boolean weakCompareAndSet(double expect, double update) {
        return updater.weakCompareAndSet(this, Double.doubleToRawLongBits(expect), Double.doubleToRawLongBits(update));
    }

    /**
     * If another thread changes the bits between the read and the compare-and-set, the loop
     * retries with the fresh value. Returns the value before the add.
     */
    public final double getAndAdd(double delta) {
        long next;
        long current;
        double currentVal;
        do {
            current = this.value;
            currentVal = Double.longBitsToDouble(current);
            double nextVal = currentVal + delta;
            next = Double.doubleToRawLongBits(nextVal);
        } while (!updater.compareAndSet(this, current, next));

        return currentVal;
    }

    /**
     * Same loop as getAndAdd, but returns the value after the add.
     */
    public final double addAndGet(double delta) {
        long next;
        long current;
        do {
            current = this.value;
            double currentVal = Double.longBitsToDouble(current);
            double nextVal = currentVal + delta;
            next = Double.doubleToRawLongBits(nextVal);
        } while (!updater.compareAndSet(this, current, next));

        return Double.longBitsToDouble(next);
    }

    public String toString() {
        return Double.toString(this.get());
    }

    public int intValue() {
        return (int) this.get();
    }

    public long longValue() {
        return (long) this.get();
    }

    public float floatValue() {
        return (float) this.get();
    }

    public double doubleValue() {
        return this.get();
    }

    /**
     * The double is written after the default fields. readObject must read it back in the same
     * order.
     */
    private void writeObject(ObjectOutputStream s) throws IOException {
        s.defaultWriteObject();
        s.writeDouble(this.get());
    }

    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
        s.defaultReadObject();
        this.set(s.readDouble());
    }
}
