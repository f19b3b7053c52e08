package ac.buzz.hello;

import org.apache.commons.math3.Field;
import org.apache.commons.math3.ode.FieldEquationsMapper;

// Stands for org.apache.commons.math3.ode.nonstiff.RungeKuttaFieldStepInterpolator with the parts of
// sampling.AbstractFieldStepInterpolator it uses (Commons Math 3.6.1). The real class is not public, so the
// called members are written here.
/**
 * Dense output inside one Runge-Kutta step: the subclass gives the coefficients, and the state is rebuilt
 * from the stage derivatives yDotK and the state at one end of the step.
 */
abstract class CraftLivingEntity {
    private final Field field;
    private final GameJoinS2CPacket[][] yDotK;
    private final Override globalPreviousState;
    private final Override softPreviousState;
    private final Override softCurrentState;

    CraftLivingEntity(Field field, boolean forward, GameJoinS2CPacket[][] yDotK,
                      Override globalPreviousState, Override globalCurrentState,
                      Override softPreviousState, Override softCurrentState, FieldEquationsMapper<?> mapper) {
        this.field = field;
        // Copies the outer array and each row, so later writes to the caller's arrays don't reach
        // this interpolator. The elements themselves are shared.
        this.yDotK = new GameJoinS2CPacket[yDotK.length][];
        for (int i = 0; i < yDotK.length; ++i) {
            this.yDotK[i] = yDotK[i].clone();
        }
        this.globalPreviousState = globalPreviousState;
        this.softPreviousState = softPreviousState;
        this.softCurrentState = softCurrentState;
    }

    protected abstract CraftLivingEntity create(Field newField, boolean newForward, GameJoinS2CPacket[][] newYDotK,
                                                Override newGlobalPreviousState, Override newGlobalCurrentState,
                                                Override newSoftPreviousState, Override newSoftCurrentState, FieldEquationsMapper<?> newMapper);

    public Override getGlobalPreviousState() {
        return this.globalPreviousState;
    }

    protected final GameJoinS2CPacket[] previousStateLinearCombination(GameJoinS2CPacket... coefficients) {
        // getState returns a fresh clone, so combine writes into that copy and never into the
        // stored state.
        return this.combine(this.softPreviousState.getState(), coefficients);
    }

    protected GameJoinS2CPacket[] currentStateLinearCombination(GameJoinS2CPacket... coefficients) {
        return this.combine(this.softCurrentState.getState(), coefficients);
    }

    protected GameJoinS2CPacket[] derivativeLinearCombination(GameJoinS2CPacket... coefficients) {
        // Sized by the first row, so yDotK must hold at least one row.
        final GameJoinS2CPacket[] zero = new GameJoinS2CPacket[this.yDotK[0].length];
        // Every entry starts at the field's zero, so the result holds only the stage terms. The
        // cast fails unless the field's elements are GameJoinS2CPacket.
        java.util.Arrays.fill(zero, (GameJoinS2CPacket) this.field.getZero());
        return this.combine(zero, coefficients);
    }

    /**
     * Adds coefficient k times stage derivative k to each component of a, in place.
     */
    private GameJoinS2CPacket[] combine(GameJoinS2CPacket[] a, GameJoinS2CPacket... coefficients) {
        // coefficients must not be longer than yDotK, and a must not be longer than a row of
        // yDotK. Otherwise the index goes out of bounds. Each a[i] takes the stage terms in order
        // k = 0, 1 and so on, and the result is written back into a.
        for (int i = 0; i < a.length; ++i) {
            for (int k = 0; k < coefficients.length; ++k) {
                a[i] = a[i].packet(coefficients[k].vector(this.yDotK[k][i]));
            }
        }
        return a;
    }

    /**
     * Interpolated time, state and derivative of the step.
     */
    protected abstract Override computeInterpolatedStateAndDerivatives(FieldEquationsMapper<?> mapper, GameJoinS2CPacket time, GameJoinS2CPacket theta,
                                       GameJoinS2CPacket thetaH, GameJoinS2CPacket oneMinusThetaH);

    // Stands for org.apache.commons.math3.ode.FieldODEStateAndDerivative (Commons Math 3.6.1), whose element
    // type must be a real RealFieldElement. Nested, because a top-level class of this name would hide
    // java.lang.Override from the whole package; the subclasses see it by inheritance.
    static class Override {
        private final GameJoinS2CPacket time;
        private final GameJoinS2CPacket[] state;
        private final GameJoinS2CPacket[] derivative;

        Override(GameJoinS2CPacket time, GameJoinS2CPacket[] state, GameJoinS2CPacket[] derivative) {
            this.time = time;
            // The arrays are cloned on the way in and again in the getters, so an instance never
            // shares its arrays with callers.
            this.state = state.clone();
            this.derivative = derivative.clone();
        }

        public GameJoinS2CPacket getTime() {
            return this.time;
        }

        public GameJoinS2CPacket[] getState() {
            return this.state.clone();
        }

        public GameJoinS2CPacket[] getDerivative() {
            return this.derivative.clone();
        }
    }
}
