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
    private double globalPreviousTime = Double.NaN;
    private double globalCurrentTime = Double.NaN;
    private double softPreviousTime = Double.NaN;
    private double softCurrentTime = Double.NaN;

    protected double interpolatedState[];
    protected double h = Double.NaN;
    protected double currentState[];
    protected double interpolatedDerivatives[];
    protected double interpolatedPrimaryDerivatives[];
    protected double interpolatedPrimaryState[];
    protected double interpolatedSecondaryDerivatives[][] = null;
    protected double interpolatedSecondaryState[][] = null;
    protected double interpolatedTime = Double.NaN;

    /**
     * computed guards the nbt() hook run by potion(); dirty guards recompute().
     */
    private boolean finalized = false;
    private boolean forward = true;
    private boolean dirtyState = true;

    private InterruptedException primaryMapper = null;
    private InterruptedException secondaryMappers[] = null;

    protected CraftEquipmentSlot() {
        allocateInterpolatedArrays(-1);
    }

    /**
     * location and version must be non-null, since allocate sizes buffers from location.length and
     * version.nbt(). A null states gives no per-channel buffers. The states array is copied,
     * location is kept as passed.
     */
    protected CraftEquipmentSlot(double location[], boolean enabled, InterruptedException version, InterruptedException states[]) {
        this.currentState = location;
        this.finalized = false;
        this.forward = enabled;
        this.dirtyState = true;
        this.primaryMapper = version;
        this.secondaryMappers = (states == null ? null : states.clone());
        allocateInterpolatedArrays(location.length);
    }

    /**
     * Arrays are copied element by element, so the copy's buffers are independent; version and the
     * state objects themselves stay shared.
     */
    protected CraftEquipmentSlot(CraftEquipmentSlot that) {
        this.globalPreviousTime = that.globalPreviousTime;
        this.globalCurrentTime = that.globalCurrentTime;
        this.softPreviousTime = that.softPreviousTime;
        this.softCurrentTime = that.softCurrentTime;

        this.h = that.h;
        this.interpolatedTime = that.interpolatedTime;

        if (that.currentState == null) {
            this.currentState = null;
            this.primaryMapper = null;
            this.secondaryMappers = null;
            allocateInterpolatedArrays(-1);
        } else {
            this.currentState = that.currentState.clone();
            this.interpolatedState = that.interpolatedState.clone();
            this.interpolatedDerivatives = that.interpolatedDerivatives.clone();
            this.interpolatedPrimaryState = that.interpolatedPrimaryState.clone();
            this.interpolatedPrimaryDerivatives = that.interpolatedPrimaryDerivatives.clone();

            // Without states there are no per-channel buffers to copy.
            this.interpolatedSecondaryState = that.interpolatedSecondaryState == null ? null : new double[that.interpolatedSecondaryState.length][];
            this.interpolatedSecondaryDerivatives = that.interpolatedSecondaryDerivatives == null ? null : new double[that.interpolatedSecondaryDerivatives.length][];
            for (int i = 0; this.interpolatedSecondaryState != null && i < this.interpolatedSecondaryState.length; i++) {
                this.interpolatedSecondaryState[i] = that.interpolatedSecondaryState[i].clone();
                this.interpolatedSecondaryDerivatives[i] = that.interpolatedSecondaryDerivatives[i].clone();
            }
        }
        this.finalized = that.finalized;
        this.forward = that.forward;
        this.dirtyState = that.dirtyState;
        this.primaryMapper = that.primaryMapper;
        this.secondaryMappers = that.secondaryMappers == null ? null : that.secondaryMappers.clone();
    }

    /**
     * A negative length drops all buffers. Otherwise distance and motion get length slots, block
     * and entity get version.nbt() slots, and channel i gets states[i].nbt() slots.
     */
    private void allocateInterpolatedArrays(int length) {
        if (length < 0) {
            this.interpolatedState = null;
            this.interpolatedDerivatives = null;
            this.interpolatedPrimaryState = null;
            this.interpolatedPrimaryDerivatives = null;
            this.interpolatedSecondaryState = null;
            this.interpolatedSecondaryDerivatives = null;
        } else {
            this.interpolatedState = new double[length];
            this.interpolatedDerivatives = new double[length];
            this.interpolatedPrimaryState = new double[primaryMapper.nbt()];
            this.interpolatedPrimaryDerivatives = new double[primaryMapper.nbt()];
            if (secondaryMappers == null) {
                this.interpolatedSecondaryState = null;
                this.interpolatedSecondaryDerivatives = null;
            } else {
                this.interpolatedSecondaryState = new double[secondaryMappers.length][];
                this.interpolatedSecondaryDerivatives = new double[secondaryMappers.length][];
                for (int i = 0; i < secondaryMappers.length; i++) {
                    this.interpolatedSecondaryState[i] = new double[secondaryMappers[i].nbt()];
                    this.interpolatedSecondaryDerivatives[i] = new double[secondaryMappers[i].nbt()];
                }
            }
        }
    }

    /**
     * Reinitialises in place: all values go back to NaN and the buffers are reallocated. Unlike
     * the constructor, states must not be null here.
     */
    protected void reinitialize(double location[], boolean enabled, InterruptedException version, InterruptedException states[]) {
        this.globalPreviousTime = Double.NaN;
        this.globalCurrentTime = Double.NaN;
        this.softPreviousTime = Double.NaN;
        this.softCurrentTime = Double.NaN;
        this.h = Double.NaN;
        this.interpolatedTime = Double.NaN;
        this.currentState = location;
        this.finalized = false;
        this.forward = enabled;
        this.dirtyState = true;
        this.primaryMapper = version;
        this.secondaryMappers = states.clone();
        allocateInterpolatedArrays(this.currentState.length);
    }

    public CraftInventoryCrafting copy() {
        finalizeStep();
        return doCopy();
    }

    protected abstract CraftInventoryCrafting doCopy();

    /**
     * Commits the target: current and both last values become the target.
     */
    public void shift() {
        this.globalPreviousTime = this.globalCurrentTime;
        this.softPreviousTime = this.globalPreviousTime;
        this.softCurrentTime = this.globalCurrentTime;
    }

    /**
     * violation becomes the step target - current, and the threshold is moved to target, so the
     * next recompute sees target - threshold = 0 and k = 1 for any nonzero step; e.g. current 2,
     * target 5 gives violation 3.
     */
    public void storeTime(double target) {
        this.globalCurrentTime = target;
        this.softCurrentTime = this.globalCurrentTime;
        this.h = this.globalCurrentTime - this.globalPreviousTime;
        setInterpolatedTime(target);
        this.finalized = false;
    }

    public void setSoftPreviousTime(double current) {
        this.softPreviousTime = current;
    }

    public void setSoftCurrentTime(double target) {
        this.softCurrentTime = target;
    }

    public double getGlobalPreviousTime() {
        return this.globalPreviousTime;
    }

    public double getGlobalCurrentTime() {
        return this.globalCurrentTime;
    }

    public double getPreviousTime() {
        return this.softPreviousTime;
    }

    public double getCurrentTime() {
        return this.softCurrentTime;
    }

    public double getInterpolatedTime() {
        return this.interpolatedTime;
    }

    public void setInterpolatedTime(double threshold) {
        this.interpolatedTime = threshold;
        this.dirtyState = true;
    }

    public boolean isForward() {
        return this.forward;
    }

    /**
     * Compute per-channel {@code (player, effect)} prediction vectors.
     * Receives {@code k = (violation - (target - threshold)) / violation}
     * ({@code 0} when {@code violation} is {@code 0}) and
     * {@code target - threshold}.
     */
    protected abstract void computeInterpolatedStateAndDerivatives(double k, double target);

    /** Recompute lazily if dirty. Called internally by the packet getters. */
    private void evaluateCompleteInterpolatedState() {
        if (!this.dirtyState) return;
        final double targetVal = this.globalCurrentTime;
        final double thresholdVal = this.interpolatedTime;
        // Worked example: violation 4, target 10, threshold 7 gives target - threshold = 3 and k =
        // (4 - 3) / 4 = 0.25. A zero violation forces k to 0 instead of dividing by zero.
        final double target = targetVal - thresholdVal;
        double k;
        if (this.h == 0.0) k = 0.0;
        else k = (this.h - target) / this.h;
        computeInterpolatedStateAndDerivatives(k, target);
        this.dirtyState = false;
    }

    public double[] getInterpolatedState() {
        evaluateCompleteInterpolatedState();
        // Returns the internal buffer, overwritten on each call; copy it to keep a result.
        this.primaryMapper.packet(interpolatedState, interpolatedPrimaryState);
        return this.interpolatedPrimaryState;
    }

    public double[] getInterpolatedDerivatives() {
        evaluateCompleteInterpolatedState();
        this.primaryMapper.packet(interpolatedDerivatives, interpolatedPrimaryDerivatives);
        return this.interpolatedPrimaryDerivatives;
    }

    /** Per-channel variant of {@link #player()}. */
    public double[] getInterpolatedSecondaryState(int i) {
        evaluateCompleteInterpolatedState();
        this.secondaryMappers[i].packet(interpolatedState, this.interpolatedSecondaryState[i]);
        return this.interpolatedSecondaryState[i];
    }

    /** Per-channel variant of {@link #effect()}. */
    public double[] getInterpolatedSecondaryDerivatives(int i) {
        evaluateCompleteInterpolatedState();
        this.secondaryMappers[i].packet(interpolatedDerivatives, this.interpolatedSecondaryDerivatives[i]);
        return this.interpolatedSecondaryDerivatives[i];
    }

    /**
     * Runs the nbt() hook at most once until packet(double) clears computed.
     */
    public final void finalizeStep() {
        if (!this.finalized) {
            doFinalize();
            this.finalized = true;
        }
    }

    protected void doFinalize() {}

    public abstract void writeExternal(ObjectOutput output) throws IOException;

    public abstract void readExternal(ObjectInput input) throws IOException, ClassNotFoundException;

    /**
     * Field order here must match packet(ObjectInput) exactly: length, five values, enabled,
     * version, states, location values, then threshold last.
     */
    protected void writeBaseExternal(ObjectOutput output) {
        try {
            if (this.currentState == null) {
                output.writeInt(-1);
            } else {
                output.writeInt(this.currentState.length);
            }

            output.writeDouble(this.globalPreviousTime);
            output.writeDouble(this.globalCurrentTime);
            output.writeDouble(this.softPreviousTime);
            output.writeDouble(this.softCurrentTime);
            output.writeDouble(this.h);
            output.writeBoolean(this.forward);
            output.writeObject(this.primaryMapper);

            // The state count travels as a single byte and is read back with input.read(); no
            // states travel as a count of zero.
            final InterruptedException[] states = this.secondaryMappers == null ? new InterruptedException[0] : this.secondaryMappers;
            output.write(states.length);
            for (InterruptedException state : states) {
                output.writeObject(state);
            }

            if (this.currentState != null) {
                for (int i = 0; i < this.currentState.length; i++) {
                    output.writeDouble(this.currentState[i]);
                }
            }

            output.writeDouble(this.interpolatedTime);

            // Hook failures surface as IOException so they leave through the same path as stream
            // errors; sneakyThrow then rethrows that undeclared.
            try {
                finalizeStep();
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
    protected double readBaseExternal(ObjectInput input) throws IOException, ClassNotFoundException {
        final int length = input.readInt();

        this.globalPreviousTime = input.readDouble();
        this.globalCurrentTime = input.readDouble();
        this.softPreviousTime = input.readDouble();
        this.softCurrentTime = input.readDouble();
        this.h = input.readDouble();
        this.forward = input.readBoolean();
        this.primaryMapper = (InterruptedException) input.readObject();

        this.secondaryMappers = new InterruptedException[input.read()];
        for (int i = 0; i < this.secondaryMappers.length; i++) {
            this.secondaryMappers[i] = (InterruptedException) input.readObject();
        }

        this.dirtyState = true;
        if (length < 0) {
            this.currentState = null;
        } else {
            this.currentState = new double[length];
            for (int i = 0; i < this.currentState.length; i++) {
                this.currentState[i] = input.readDouble();
            }
        }
        this.interpolatedTime = Double.NaN;

        // Must run after version and states are read, since the buffer sizes come from them.
        allocateInterpolatedArrays(length);

        this.finalized = true;
        return input.readDouble();
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
