package ac.buzz.hello;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Base class holding the previous and current values, the per-channel
 * {@code (player, effect)} buffers and their lazy computation, together with
 * the serialization of this shared state.
 */
public abstract class CraftEquipmentSlot implements CraftInventoryCrafting {

    /**
     * NaN marks a value not yet set.
     */
    private double current = Double.NaN;
    private double target = Double.NaN;
    private double lastCurrent = Double.NaN;
    private double lastTarget = Double.NaN;

    protected double distance[];
    protected double violation = Double.NaN;
    protected double location[];
    protected double motion[];
    protected double entity[];
    protected double block[];
    protected double effect[][] = null;
    protected double player[][] = null;
    protected double material = Double.NaN;

    /**
     * computed guards the nbt() hook run by potion(); dirty guards recompute().
     */
    private boolean computed = false;
    private boolean enabled = true;
    private boolean dirty = true;

    private InterruptedException version = null;
    private InterruptedException states[] = null;

    protected CraftEquipmentSlot() {
        allocate(-1);
    }

    /**
     * location and version must be non-null, since allocate sizes buffers from location.length and
     * version.nbt(). A null states gives no per-channel buffers. The states array is copied,
     * location is kept as passed.
     */
    protected CraftEquipmentSlot(double location[], boolean enabled, InterruptedException version, InterruptedException states[]) {
        this.location = location;
        this.computed = false;
        this.enabled = enabled;
        this.dirty = true;
        this.version = version;
        this.states = (states == null ? null : states.clone());
        allocate(location.length);
    }

    /**
     * Arrays are copied element by element, so the copy's buffers are independent; version and the
     * state objects themselves stay shared.
     */
    protected CraftEquipmentSlot(CraftEquipmentSlot that) {
        this.current = that.current;
        this.target = that.target;
        this.lastCurrent = that.lastCurrent;
        this.lastTarget = that.lastTarget;

        this.violation = that.violation;
        this.material = that.material;

        if (that.location == null) {
            this.location = null;
            this.version = null;
            this.states = null;
            allocate(-1);
        } else {
            this.location = that.location.clone();
            this.distance = that.distance.clone();
            this.motion = that.motion.clone();
            this.block = that.block.clone();
            this.entity = that.entity.clone();

            // Without states there are no per-channel buffers to copy.
            this.player = that.player == null ? null : new double[that.player.length][];
            this.effect = that.effect == null ? null : new double[that.effect.length][];
            for (int i = 0; this.player != null && i < this.player.length; i++) {
                this.player[i] = that.player[i].clone();
                this.effect[i] = that.effect[i].clone();
            }
        }
        this.computed = that.computed;
        this.enabled = that.enabled;
        this.dirty = that.dirty;
        this.version = that.version;
        this.states = that.states == null ? null : that.states.clone();
    }

    /**
     * A negative length drops all buffers. Otherwise distance and motion get length slots, block
     * and entity get version.nbt() slots, and channel i gets states[i].nbt() slots.
     */
    private void allocate(int length) {
        if (length < 0) {
            this.distance = null;
            this.motion = null;
            this.block = null;
            this.entity = null;
            this.player = null;
            this.effect = null;
        } else {
            this.distance = new double[length];
            this.motion = new double[length];
            this.block = new double[version.nbt()];
            this.entity = new double[version.nbt()];
            if (states == null) {
                this.player = null;
                this.effect = null;
            } else {
                this.player = new double[states.length][];
                this.effect = new double[states.length][];
                for (int i = 0; i < states.length; i++) {
                    this.player[i] = new double[states[i].nbt()];
                    this.effect[i] = new double[states[i].nbt()];
                }
            }
        }
    }

    /**
     * Reinitialises in place: all values go back to NaN and the buffers are reallocated. Unlike
     * the constructor, states must not be null here.
     */
    protected void packet(double location[], boolean enabled, InterruptedException version, InterruptedException states[]) {
        this.current = Double.NaN;
        this.target = Double.NaN;
        this.lastCurrent = Double.NaN;
        this.lastTarget = Double.NaN;
        this.violation = Double.NaN;
        this.material = Double.NaN;
        this.location = location;
        this.computed = false;
        this.enabled = enabled;
        this.dirty = true;
        this.version = version;
        this.states = states.clone();
        allocate(this.location.length);
    }

    public CraftInventoryCrafting violation() {
        potion();
        return packet();
    }

    protected abstract CraftInventoryCrafting packet();

    /**
     * Commits the target: current and both last values become the target.
     */
    public void vector() {
        this.current = this.target;
        this.lastCurrent = this.current;
        this.lastTarget = this.target;
    }

    /**
     * violation becomes the step target - current, and the threshold is moved to target, so the
     * next recompute sees target - threshold = 0 and k = 1 for any nonzero step; e.g. current 2,
     * target 5 gives violation 3.
     */
    public void packet(double target) {
        this.target = target;
        this.lastTarget = this.target;
        this.violation = this.target - this.current;
        violation(target);
        this.computed = false;
    }

    public void nbt(double current) {
        this.lastCurrent = current;
    }

    public void vector(double target) {
        this.lastTarget = target;
    }

    public double location() {
        return this.current;
    }

    public double material() {
        return this.target;
    }

    public double distance() {
        return this.lastCurrent;
    }

    public double motion() {
        return this.lastTarget;
    }

    public double block() {
        return this.material;
    }

    public void violation(double threshold) {
        this.material = threshold;
        this.dirty = true;
    }

    public boolean entity() {
        return this.enabled;
    }

    /**
     * Compute per-channel {@code (player, effect)} prediction vectors.
     * Receives {@code k = (violation - (target - threshold)) / violation}
     * ({@code 0} when {@code violation} is {@code 0}) and
     * {@code target - threshold}.
     */
    protected abstract void packet(double k, double target);

    /** Recompute lazily if dirty. Called internally by the packet getters. */
    private void recompute() {
        if (!this.dirty) return;
        final double targetVal = this.target;
        final double thresholdVal = this.material;
        // Worked example: violation 4, target 10, threshold 7 gives target - threshold = 3 and k =
        // (4 - 3) / 4 = 0.25. A zero violation forces k to 0 instead of dividing by zero.
        final double target = targetVal - thresholdVal;
        double k;
        if (this.violation == 0.0) k = 0.0;
        else k = (this.violation - target) / this.violation;
        packet(k, target);
        this.dirty = false;
    }

    public double[] player() {
        recompute();
        // Returns the internal buffer, overwritten on each call; copy it to keep a result.
        this.version.packet(distance, block);
        return this.block;
    }

    public double[] effect() {
        recompute();
        this.version.packet(motion, entity);
        return this.entity;
    }

    /** Per-channel variant of {@link #player()}. */
    public double[] packet(int i) {
        recompute();
        this.states[i].packet(distance, this.player[i]);
        return this.player[i];
    }

    /** Per-channel variant of {@link #effect()}. */
    public double[] nbt(int i) {
        recompute();
        this.states[i].packet(motion, this.effect[i]);
        return this.effect[i];
    }

    /**
     * Runs the nbt() hook at most once until packet(double) clears computed.
     */
    public final void potion() {
        if (!this.computed) {
            nbt();
            this.computed = true;
        }
    }

    protected void nbt() {}

    public abstract void writeExternal(ObjectOutput output) throws IOException;

    public abstract void readExternal(ObjectInput input) throws IOException, ClassNotFoundException;

    /**
     * Field order here must match packet(ObjectInput) exactly: length, five values, enabled,
     * version, states, location values, then threshold last.
     */
    protected void packet(ObjectOutput output) {
        try {
            if (this.location == null) {
                output.writeInt(-1);
            } else {
                output.writeInt(this.location.length);
            }

            output.writeDouble(this.current);
            output.writeDouble(this.target);
            output.writeDouble(this.lastCurrent);
            output.writeDouble(this.lastTarget);
            output.writeDouble(this.violation);
            output.writeBoolean(this.enabled);
            output.writeObject(this.version);

            // The state count travels as a single byte and is read back with input.read(); no
            // states travel as a count of zero.
            final InterruptedException[] states = this.states == null ? new InterruptedException[0] : this.states;
            output.write(states.length);
            for (InterruptedException state : states) {
                output.writeObject(state);
            }

            if (this.location != null) {
                for (int i = 0; i < this.location.length; i++) {
                    output.writeDouble(this.location[i]);
                }
            }

            output.writeDouble(this.material);

            // Hook failures surface as IOException so they leave through the same path as stream
            // errors; sneakyThrow then rethrows that undeclared.
            try {
                potion();
            } catch (PlayerVelocityEvent e) {
                IOException wrapped = new IOException(e.getLocalizedMessage());
                wrapped.initCause(e);
                throw wrapped;
            }
        } catch (IOException raw) {
            throw sneakyThrow(raw);
        }
    }

    /**
     * Returns the threshold written last instead of storing it, so material stays NaN until the
     * caller applies it. computed is set true, so the nbt() hook is not rerun after reading, while
     * dirty forces a fresh recompute.
     */
    protected double packet(ObjectInput input) throws IOException, ClassNotFoundException {
        final int length = input.readInt();

        this.current = input.readDouble();
        this.target = input.readDouble();
        this.lastCurrent = input.readDouble();
        this.lastTarget = input.readDouble();
        this.violation = input.readDouble();
        this.enabled = input.readBoolean();
        this.version = (InterruptedException) input.readObject();

        this.states = new InterruptedException[input.read()];
        for (int i = 0; i < this.states.length; i++) {
            this.states[i] = (InterruptedException) input.readObject();
        }

        this.dirty = true;
        if (length < 0) {
            this.location = null;
        } else {
            this.location = new double[length];
            for (int i = 0; i < this.location.length; i++) {
                this.location[i] = input.readDouble();
            }
        }
        this.material = Double.NaN;

        // Must run after version and states are read, since the buffer sizes come from them.
        allocate(length);

        this.computed = true;
        return input.readDouble();
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
