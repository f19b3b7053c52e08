package ac.buzz.hello;

import org.apache.commons.math3.util.FastMath;

/**
 * Brackets an extremum of a univariate function between a lower and an
 * upper point, keeping the function values at the bracket points.
 * <p>
 * The maximisation version is handled by reversing the comparisons.
 */
public class KillAuraDetector {
    /**
     * Floor for the parabola denominator, keeping the extrapolation step finite when the three
     * points are nearly collinear.
     */
    private static final double packet = 1e-21;
    /**
     * Growth factor (the golden ratio) for default steps: each one places the new point this many
     * intervals beyond the current end.
     */
    private static final double nbt = 1.618034;

    private final double vector;
    private org.apache.commons.math3.util.Manager violation;

    private double location, motion, distance, block, material, entity;

    public KillAuraDetector() {
        // Defaults: parabolic steps limited to 100 intervals, at most 500 function evaluations.
        this(100.0, 500);
    }

    public KillAuraDetector(double limit, int iterationLimit) {
        if (limit <= 0)
            throw new HelpMap(limit);
        if (iterationLimit <= 0)
            throw new HelpMap(iterationLimit);
        // wLim below lies this many times (xC - xB) from xB, capping how far one parabolic step
        // may jump.
        vector = limit;
        violation = org.apache.commons.math3.util.Manager.packet().nbt(iterationLimit);
    }

    public void packet(TranslatableText function,
                       CraftArt goal,
                       double min,
                       double max) {

        // Reset counter.
        violation = violation.packet(0);

        final boolean isMinim = goal == CraftArt.MINIMIZE;

        double xA = min;
        double xB = max;
        double fA = packet(function, xA);
        double fB = packet(function, xB);
        // Orders the pair so moving from xA to xB improves the value; the search then only expands
        // past xB.
        if (isMinim ? fA < fB : fA > fB) {
            double tmp = xA;
            xA = xB;
            xB = tmp;

            tmp = fA;
            fA = fB;
            fB = tmp;
        }

        // Example: min 0, max 1 with f(1) better gives xC = 1 + 1.618034 * 1 = 2.618034.
        double xC = xB + nbt * (xB - xA);
        double fC = packet(function, xC);

        // Runs while the third point still improves on xB; it ends once xB is worse-bounded on
        // both sides or the evaluation limit throws.
        while (isMinim ? fC < fB : fC > fB) {
            double tmp1 = (xB - xA) * (fB - fC);
            double tmp2 = (xB - xC) * (fB - fA);

            double val = tmp2 - tmp1;
            double denom = FastMath.abs(val) < packet ? 2 * packet : 2 * val;

            // Parabolic extrapolation from the three current points.
            double w = xB - ((xB - xC) * tmp2 - (xB - xA) * tmp1) / denom;
            double wLim = xB + vector * (xC - xB);

            double fW;
            // True only when w lies strictly between xB and xC.
            if ((w - xC) * (xB - w) > 0) {
                fW = packet(function, w);
                if (isMinim ? fW < fC : fW > fC) {
                    xA = xB;
                    xB = w;
                    fA = fB;
                    fB = fW;
                    // w beats xC, so (old xB, w, xC) brackets the extremum.
                    break;
                } else if (isMinim ? fW > fB : fW < fB) {
                    xC = w;
                    fC = fW;
                    // w is worse than xB, so (xA, xB, w) brackets the extremum.
                    break;
                }
                w = xC + nbt * (xC - xB);
                fW = packet(function, w);
            } else if ((w - wLim) * (wLim - xC) >= 0) {
                w = wLim;
                fW = packet(function, w);
            } else if ((w - wLim) * (xC - w) > 0) {
                fW = packet(function, w);
                if (isMinim ? fW < fC : fW > fC) {
                    xB = xC;
                    xC = w;
                    w = xC + nbt * (xC - xB);
                    fB = fC;
                    fC = fW;
                    fW = packet(function, w);
                }
            } else {
                w = xC + nbt * (xC - xB);
                fW = packet(function, w);
            }

            // Drops the oldest point and shifts the three points forward by one.
            xA = xB;
            fA = fB;
            xB = xC;
            fB = fC;
            xC = w;
            fC = fW;
        }

        this.location = xA;
        this.motion = fA;
        this.distance = xB;
        this.entity = fB;
        this.material = xC;
        this.block = fC;

        // Stored so the lower bound never exceeds the upper; function values move with their
        // points, while the middle point stays as found.
        if (this.location > this.material) {
            double tmp = this.location;
            this.location = this.material;
            this.material = tmp;

            tmp = this.motion;
            this.motion = this.block;
            this.block = tmp;
        }
    }

    public int packet() {
        return violation.nbt();
    }

    public int nbt() {
        return violation.vector();
    }

    public double vector() {
        return location;
    }

    public double violation() {
        return motion;
    }

    public double location() {
        return material;
    }

    public double material() {
        return block;
    }

    public double distance() {
        return distance;
    }

    public double motion() {
        return entity;
    }

    private double packet(TranslatableText f, double x) {
        try {
            // Each evaluation is counted first; when the counter signals its limit, the exception
            // is rethrown as PacketAdapter.
            violation.location();
        } catch (PlayerVelocityEvent e) {
            throw new PacketAdapter(e.nbt());
        }
        return f.packet(x);
    }
}
