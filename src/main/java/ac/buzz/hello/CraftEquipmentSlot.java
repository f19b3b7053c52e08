package ac.buzz.hello;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.apache.commons.math3.exception.MaxCountExceededException;
import org.apache.commons.math3.ode.EquationsMapper;
import org.apache.commons.math3.ode.sampling.StepInterpolator;

/**
 * Base class holding the previous and current values, the per-channel
 * {@code (interpolatedSecondaryState, interpolatedSecondaryDerivatives)} buffers and their lazy
 * computation, together with the serialization of this shared state.
 */
public abstract class CraftEquipmentSlot implements StepInterpolator {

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
     * finalized guards the doFinalize() hook run by finalizeStep(); dirtyState guards
     * evaluateCompleteInterpolatedState().
     */
    private boolean finalized = false;
    private boolean forward = true;
    private boolean dirtyState = true;

    private EquationsMapper primaryMapper = null;
    private EquationsMapper secondaryMappers[] = null;

    protected CraftEquipmentSlot() {
        allocateInterpolatedArrays(-1);
    }

    /**
     * y and primaryMapper must be non-null, since allocateInterpolatedArrays sizes buffers from y.length and
     * primaryMapper.getDimension(). A null secondaryMappers gives no per-channel buffers. The secondaryMappers
     * array is copied, y is kept as passed.
     */
    protected CraftEquipmentSlot(double y[], boolean forward, EquationsMapper primaryMapper, EquationsMapper secondaryMappers[]) {
        this.currentState = y;
        this.finalized = false;
        this.forward = forward;
        this.dirtyState = true;
        this.primaryMapper = primaryMapper;
        this.secondaryMappers = (secondaryMappers == null ? null : secondaryMappers.clone());
        allocateInterpolatedArrays(y.length);
    }

    /**
     * Arrays are copied element by element, so the copy's buffers are independent; primaryMapper and the
     * secondaryMappers themselves stay shared.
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

            // Without secondaryMappers there are no per-channel buffers to copy.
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
     * A negative length drops all buffers. Otherwise interpolatedState and interpolatedDerivatives get
     * length slots, interpolatedPrimaryState and interpolatedPrimaryDerivatives get
     * primaryMapper.getDimension() slots, and channel i gets secondaryMappers[i].getDimension() slots.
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
            this.interpolatedPrimaryState = new double[primaryMapper.getDimension()];
            this.interpolatedPrimaryDerivatives = new double[primaryMapper.getDimension()];
            if (secondaryMappers == null) {
                this.interpolatedSecondaryState = null;
                this.interpolatedSecondaryDerivatives = null;
            } else {
                this.interpolatedSecondaryState = new double[secondaryMappers.length][];
                this.interpolatedSecondaryDerivatives = new double[secondaryMappers.length][];
                for (int i = 0; i < secondaryMappers.length; i++) {
                    this.interpolatedSecondaryState[i] = new double[secondaryMappers[i].getDimension()];
                    this.interpolatedSecondaryDerivatives[i] = new double[secondaryMappers[i].getDimension()];
                }
            }
        }
    }

    /**
     * Reinitialises in place: all values go back to NaN and the buffers are reallocated. Unlike
     * the constructor, secondaryMappers must not be null here.
     */
    protected void reinitialize(double y[], boolean forward, EquationsMapper primaryMapper, EquationsMapper secondaryMappers[]) {
        this.globalPreviousTime = Double.NaN;
        this.globalCurrentTime = Double.NaN;
        this.softPreviousTime = Double.NaN;
        this.softCurrentTime = Double.NaN;
        this.h = Double.NaN;
        this.interpolatedTime = Double.NaN;
        this.currentState = y;
        this.finalized = false;
        this.forward = forward;
        this.dirtyState = true;
        this.primaryMapper = primaryMapper;
        this.secondaryMappers = secondaryMappers.clone();
        allocateInterpolatedArrays(this.currentState.length);
    }

    public StepInterpolator copy() {
        finalizeStep();
        return doCopy();
    }

    protected abstract StepInterpolator doCopy();

    /**
     * Commits globalCurrentTime: globalPreviousTime, softPreviousTime and softCurrentTime become
     * globalCurrentTime.
     */
    public void shift() {
        this.globalPreviousTime = this.globalCurrentTime;
        this.softPreviousTime = this.globalPreviousTime;
        this.softCurrentTime = this.globalCurrentTime;
    }

    /**
     * h becomes the step globalCurrentTime - globalPreviousTime, and interpolatedTime is moved to
     * globalCurrentTime, so the next evaluateCompleteInterpolatedState sees globalCurrentTime -
     * interpolatedTime = 0 and theta = 1 for any nonzero step; e.g. globalPreviousTime 2,
     * globalCurrentTime 5 gives h 3.
     */
    public void storeTime(double t) {
        this.globalCurrentTime = t;
        this.softCurrentTime = this.globalCurrentTime;
        this.h = this.globalCurrentTime - this.globalPreviousTime;
        setInterpolatedTime(t);
        this.finalized = false;
    }

    public void setSoftPreviousTime(double softPreviousTime) {
        this.softPreviousTime = softPreviousTime;
    }

    public void setSoftCurrentTime(double softCurrentTime) {
        this.softCurrentTime = softCurrentTime;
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

    public void setInterpolatedTime(double time) {
        this.interpolatedTime = time;
        this.dirtyState = true;
    }

    public boolean isForward() {
        return this.forward;
    }

    /**
     * Compute per-channel
     * {@code (interpolatedSecondaryState, interpolatedSecondaryDerivatives)} prediction vectors.
     * Receives {@code theta = (h - (globalCurrentTime - interpolatedTime)) / h}
     * ({@code 0} when {@code h} is {@code 0}) and
     * {@code oneMinusThetaH = globalCurrentTime - interpolatedTime}.
     */
    protected abstract void computeInterpolatedStateAndDerivatives(double theta, double oneMinusThetaH);

    /** Recompute lazily if dirtyState. Called internally by the getInterpolated...() getters. */
    private void evaluateCompleteInterpolatedState() {
        if (!this.dirtyState) return;
        // Worked example: h 4, globalCurrentTime 10, interpolatedTime 7 gives globalCurrentTime -
        // interpolatedTime = 3 and theta = (4 - 3) / 4 = 0.25. A zero h forces theta to 0 instead of
        // dividing by zero.
        final double oneMinusThetaH = this.globalCurrentTime - this.interpolatedTime;
        double theta;
        if (this.h == 0.0) theta = 0.0;
        else theta = (this.h - oneMinusThetaH) / this.h;
        computeInterpolatedStateAndDerivatives(theta, oneMinusThetaH);
        this.dirtyState = false;
    }

    public double[] getInterpolatedState() {
        evaluateCompleteInterpolatedState();
        // Returns the internal buffer, overwritten on each call; copy it to keep a result.
        this.primaryMapper.extractEquationData(interpolatedState, interpolatedPrimaryState);
        return this.interpolatedPrimaryState;
    }

    public double[] getInterpolatedDerivatives() {
        evaluateCompleteInterpolatedState();
        this.primaryMapper.extractEquationData(interpolatedDerivatives, interpolatedPrimaryDerivatives);
        return this.interpolatedPrimaryDerivatives;
    }

    /** Per-channel variant of {@link #getInterpolatedState()}. */
    public double[] getInterpolatedSecondaryState(int i) {
        evaluateCompleteInterpolatedState();
        this.secondaryMappers[i].extractEquationData(interpolatedState, this.interpolatedSecondaryState[i]);
        return this.interpolatedSecondaryState[i];
    }

    /** Per-channel variant of {@link #getInterpolatedDerivatives()}. */
    public double[] getInterpolatedSecondaryDerivatives(int i) {
        evaluateCompleteInterpolatedState();
        this.secondaryMappers[i].extractEquationData(interpolatedDerivatives, this.interpolatedSecondaryDerivatives[i]);
        return this.interpolatedSecondaryDerivatives[i];
    }

    /**
     * Runs the doFinalize() hook at most once until storeTime(double) clears finalized.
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
     * Field order here must match readBaseExternal(ObjectInput) exactly: length, five values, forward,
     * primaryMapper, secondaryMappers, currentState values, then interpolatedTime last.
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

            // The mapper count travels as a single byte and is read back with input.read(); no
            // secondaryMappers travel as a count of zero.
            final EquationsMapper[] mappers = this.secondaryMappers == null ? new EquationsMapper[0] : this.secondaryMappers;
            output.write(mappers.length);
            for (EquationsMapper mapper : mappers) {
                output.writeObject(mapper);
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
            } catch (MaxCountExceededException e) {
                IOException wrapped = new IOException(e.getLocalizedMessage());
                wrapped.initCause(e);
                throw wrapped;
            }
        } catch (IOException raw) {
            throw sneakyThrow(raw);
        }
    }

    /**
     * Returns the interpolatedTime written last instead of storing it, so interpolatedTime stays NaN
     * until the caller applies it. finalized is set true, so the doFinalize() hook is not rerun after
     * reading, while dirtyState forces a fresh evaluateCompleteInterpolatedState.
     */
    protected double readBaseExternal(ObjectInput input) throws IOException, ClassNotFoundException {
        final int length = input.readInt();

        this.globalPreviousTime = input.readDouble();
        this.globalCurrentTime = input.readDouble();
        this.softPreviousTime = input.readDouble();
        this.softCurrentTime = input.readDouble();
        this.h = input.readDouble();
        this.forward = input.readBoolean();
        this.primaryMapper = (EquationsMapper) input.readObject();

        this.secondaryMappers = new EquationsMapper[input.read()];
        for (int i = 0; i < this.secondaryMappers.length; i++) {
            this.secondaryMappers[i] = (EquationsMapper) input.readObject();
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

        // Must run after primaryMapper and secondaryMappers are read, since the buffer sizes come from them.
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
