/*
 * Keeps per-component polynomial rows for one step. computeCoefficients fills them from arrays
 * shared with the integrator, estimateError reads the top row,
 * computeInterpolatedStateAndDerivatives evaluates them at theta, and writeExternal and
 * readExternal carry only the degree and the rows. computeCoefficients must run after the
 * integrator fills its arrays and before interpolation. Copies and deserialised objects get rows
 * but no shared arrays, so they cannot recompute coefficients.
 */
package ac.buzz.hello;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.apache.commons.math3.ode.EquationsMapper;
import org.apache.commons.math3.ode.sampling.StepInterpolator;
import org.apache.commons.math3.util.FastMath;

// Stands for org.apache.commons.math3.ode.nonstiff.GraggBulirschStoerStepInterpolator (Commons Math 3.6.1),
// which is not public: its members are written here.
/**
 * Dense output of RegistryHandle: a polynomial through the step's end points, their derivatives and the
 * derivatives at the middle of the step.
 */
class RegistryHandles extends CraftEquipmentSlot {
    private double[] y0Dot;
    private double[] y1;
    private double[] y1Dot;
    private double[][] yMidDots;
    /**
     * polynomials[k][i] is coefficient k of component i. Rows 0 to 3 form the cubic end-point
     * part, and rows from 4 up come from the middle-of-step values.
     */
    private double[][] polynomials;
    /**
     * errfac[k - 5] scales the top coefficient of degree k in estimateError.
     */
    private double[] errfac;
    /**
     * -1 when there are no tables, otherwise the highest row in use.
     */
    private int currentDegree;

    public RegistryHandles() {
        // Starts without tables; readExternal builds them when the object is read back.
        this.resetTables(-1);
    }

    /**
     * Shares the integrator's arrays; they are read when computeCoefficients(int, double) runs.
     */
    RegistryHandles(double[] y, double[] y0Dot, double[] y1, double[] y1Dot, double[][] yMidDots,
                    boolean forward, EquationsMapper primaryMapper, EquationsMapper[] secondaryMappers) {
        super(y, forward, primaryMapper, secondaryMappers);
        this.y0Dot = y0Dot;
        this.y1 = y1;
        this.y1Dot = y1Dot;
        this.yMidDots = yMidDots;
        // Allocates rows up to degree yMidDots.length + 4. For example, 7 middle arrays give
        // degree 11, which is 12 rows.
        this.resetTables(yMidDots.length + 4);
    }

    /**
     * Copies the polynomials only; the shared arrays are not kept.
     */
    RegistryHandles(RegistryHandles that) {
        super(that);
        // The new object has no rows yet, so resetTables allocates zero rows up to the source's
        // current degree, and the clones below overwrite them.
        this.resetTables(that.polynomials == null ? -1 : that.currentDegree);
        for (int i = 0; this.polynomials != null && i < this.polynomials.length; ++i) {
            this.polynomials[i] = that.polynomials[i].clone();
        }
        // Restored here because resetTables leaves the degree at 0.
        this.currentDegree = that.currentDegree;
    }

    /**
     * Keeps the rows already there and adds zero rows up to maxDegree; a negative degree drops the tables.
     */
    private void resetTables(int maxDegree) {
        if (maxDegree < 0) {
            this.polynomials = null;
            this.errfac = null;
            this.currentDegree = -1;
            return;
        }
        final double[][] rows = new double[maxDegree + 1][];
        for (int i = 0; i < rows.length; ++i) {
            final boolean kept = this.polynomials != null && i < this.polynomials.length;
            // Existing rows are kept by reference, not copied. New rows are sized to currentState,
            // which must already be set.
            rows[i] = kept ? this.polynomials[i] : new double[this.currentState.length];
        }
        this.polynomials = rows;
        // Entry i serves degree i + 5. For example, i = 0 gives 1/25 × 0.5√(1/5) ≈ 0.04 × 0.2236 ≈
        // 0.00894.
        this.errfac = maxDegree <= 4 ? null : new double[maxDegree - 4];
        for (int i = 0; this.errfac != null && i < this.errfac.length; ++i) {
            final int ip5 = i + 5;
            this.errfac[i] = 1.0 / (ip5 * ip5);
            final double e = 0.5 * FastMath.sqrt(((double) (i + 1)) / ip5);
            for (int j = 0; j <= i; ++j) {
                this.errfac[i] *= e / (j + 1);
            }
        }
        // Reset to 0 even when rows were kept, so callers set the real degree afterwards.
        this.currentDegree = 0;
    }

    @Override
    protected StepInterpolator doCopy() {
        return new RegistryHandles(this);
    }

    /**
     * Builds the interpolation polynomials of degree mu + 4 for a step of size h.
     */
    public void computeCoefficients(int mu, double h) {
        // Tables only grow; a smaller mu reuses the larger tables already there.
        if (this.polynomials == null || this.polynomials.length <= mu + 4) {
            this.resetTables(mu + 4);
        }
        this.currentDegree = mu + 4;
        final double[][] p = this.polynomials;
        for (int i = 0; i < this.currentState.length; ++i) {
            // The derivatives are scaled by h, so every coefficient is in state units.
            final double yp0 = h * this.y0Dot[i];
            final double yp1 = h * this.y1Dot[i];
            final double ydiff = this.y1[i] - this.currentState[i];
            final double aspl = ydiff - yp1;
            final double bspl = yp0 - ydiff;
            // Rows 0 to 3 give y0 + θ(ydiff + (1−θ)(aspl·θ + bspl·(1−θ))), which is y0 at θ = 0
            // and y1 at θ = 1.
            p[0][i] = this.currentState[i];
            p[1][i] = ydiff;
            p[2][i] = aspl;
            p[3][i] = bspl;
            if (mu < 0) {
                return;
            }
            // ph0 is the cubic's value at θ = 1/2. (θ(1−θ))² there is 1/16, so the factor 16 makes
            // the quartic term bring the midpoint value to yMidDots[0].
            final double ph0 = 0.5 * (this.currentState[i] + this.y1[i]) + 0.125 * (aspl + bspl);
            p[4][i] = 16 * (this.yMidDots[0][i] - ph0);
            if (mu > 0) {
                // ph1 is h times the cubic's derivative at the midpoint, ydiff + 0.25·(aspl −
                // bspl).
                final double ph1 = ydiff + 0.25 * (aspl - bspl);
                p[5][i] = 16 * (this.yMidDots[1][i] - ph1);
            }
            if (mu > 1) {
                p[6][i] = 16 * (this.yMidDots[2][i] - (yp1 - yp0) + p[4][i]);
            }
            if (mu > 2) {
                p[7][i] = 16 * (this.yMidDots[3][i] - 6 * (bspl - aspl) + 3 * p[5][i]);
            }
            // Higher rows follow a recurrence. For example, j = 4 gives fac1 = 6 and fac2 = 24, so
            // p[8] = 16(yMidDots[4] + 6·p[6] − 24·p[4]).
            for (int j = 4; j <= mu; ++j) {
                final double fac1 = 0.5 * j * (j - 1);
                final double fac2 = 2 * fac1 * (j - 2) * (j - 3);
                p[j + 4][i] = 16 * (this.yMidDots[j][i] + fac1 * p[j + 2][i] - fac2 * p[j][i]);
            }
        }
    }

    /**
     * Interpolation error estimate, 0 below degree 5.
     */
    public double estimateError(double[] scale) {
        // No errfac entry exists below degree 5.
        if (this.currentDegree < 5) {
            return 0;
        }
        double error = 0;
        for (int i = 0; i < scale.length; ++i) {
            final double e = this.polynomials[this.currentDegree][i] / scale[i];
            error += e * e;
        }
        // Takes the root mean square of the top row over scale, times errfac; degree 5 uses
        // errfac[0] ≈ 0.00894. An empty scale gives 0/0, which is NaN.
        return FastMath.sqrt(error / scale.length) * this.errfac[this.currentDegree - 5];
    }

    @Override
    protected void computeInterpolatedStateAndDerivatives(double theta, double oneMinusThetaH) {
        final double oneMinusTheta = 1.0 - theta;
        final double theta05 = theta - 0.5;
        // theta runs from 0 at the step start to 1 at its end, and theta05 centres the higher
        // terms on the midpoint.
        final double tOmT = theta * oneMinusTheta;
        // t4 = (θ(1−θ))², and t4Dot is its θ-derivative.
        final double t4 = tOmT * tOmT;
        final double t4Dot = 2 * tOmT * (1 - 2 * theta);
        // Dividing by h turns θ-derivatives into time derivatives.
        final double dot1 = 1.0 / this.h;
        final double dot2 = theta * (2 - 3 * theta) / this.h;
        final double dot3 = ((3 * theta - 4) * theta + 1) / this.h;
        for (int i = 0; i < this.currentState.length; ++i) {
            final double p1 = this.polynomials[1][i];
            final double p2 = this.polynomials[2][i];
            final double p3 = this.polynomials[3][i];
            this.interpolatedState[i] = this.polynomials[0][i] + theta * (p1 + oneMinusTheta * (p2 * theta + p3 * oneMinusTheta));
            this.interpolatedDerivatives[i] = dot1 * p1 + dot2 * p2 + dot3 * p3;
            if (this.currentDegree > 3) {
                // Horner scheme on the higher terms, in powers of (theta - 1/2).
                double cDot = 0;
                double c = this.polynomials[this.currentDegree][i];
                // At the end, c = Σ p[k](θ−½)^(k−4)/(k−4)! for k from 4 to the degree, and cDot is
                // its θ-derivative.
                for (int j = this.currentDegree - 1; j > 3; --j) {
                    final double d = 1.0 / (j - 3);
                    cDot = d * (theta05 * cDot + c);
                    c = this.polynomials[j][i] + c * d * theta05;
                }
                this.interpolatedState[i] += t4 * c;
                this.interpolatedDerivatives[i] += (t4 * cDot + t4Dot * c) / this.h;
            }
        }
        // For a zero-size step the divisions by h are not finite, so the derivative is taken
        // straight from yMidDots[1].
        if (this.h == 0) {
            System.arraycopy(this.yMidDots[1], 0, this.interpolatedDerivatives, 0, this.currentState.length);
        }
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        this.writeBaseExternal(out);
        // Only rows 0 to currentDegree are written; the shared step arrays are not.
        out.writeInt(this.currentDegree);
        for (int k = 0; k <= this.currentDegree; ++k) {
            for (double value : this.polynomials[k]) {
                out.writeDouble(value);
            }
        }
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        final double t = this.readBaseExternal(in);
        final int degree = in.readInt();
        // resetTables sets the degree to 0, or -1 for a negative degree, so the read degree is
        // stored next. With -1 no rows are read.
        this.resetTables(degree);
        this.currentDegree = degree;
        for (int k = 0; k <= degree; ++k) {
            for (int l = 0; l < this.polynomials[k].length; ++l) {
                this.polynomials[k][l] = in.readDouble();
            }
        }
        // Called last, once the coefficient rows are in place.
        this.setInterpolatedTime(t);
    }
}
