/*
 * Estimates starting values for fitting y = a·cos(omega·x + phi) to at least four observed points.
 * The constructor sorts a copy of the points by x, then guessAOmega derives a and omega from
 * running integrals along the sorted points. guessPhi then reads the stored omega to derive phi,
 * and guess() hands back the three cached values.
 */
package ac.buzz.hello;

import org.apache.commons.math3.exception.MathIllegalStateException;
import org.apache.commons.math3.exception.NumberIsTooSmallException;
import org.apache.commons.math3.exception.ZeroException;
import org.apache.commons.math3.exception.util.LocalizedFormats;
import org.apache.commons.math3.util.FastMath;

/**
 * Derives amplitude, omega and phi from observed points, using getX() as x and getY() as y.
 * guess() returns them in that order.
 */
public class PacketPlayOutUpdateTime {
    private final double a;
    private final double omega;
    private final double phi;

    public PacketPlayOutUpdateTime(final PacketPlayOutWorldParticles[] array) {
        // Fewer than four points throws before any work is done, and the caller's array is never
        // touched.
        if (array.length < 4) {
            throw new NumberIsTooSmallException(LocalizedFormats.INSUFFICIENT_OBSERVED_POINTS_IN_SAMPLE, array.length, 4, true);
        }
        final PacketPlayOutWorldParticles[] sorted = this.sortObservations(array);
        final double[] aOmega = this.guessAOmega(sorted);
        this.a = aOmega[0];
        this.omega = aOmega[1];
        // The phase must come after omega is assigned, because guessPhi reads this.omega.
        this.phi = this.guessPhi(sorted);
    }

    public double[] guess() {
        return new double[] { this.a, this.omega, this.phi };
    }

    private PacketPlayOutWorldParticles[] sortObservations(final PacketPlayOutWorldParticles[] array) {
        // Insertion sort on a clone, ascending by getX(). Only a strict less-than moves an
        // element, so points with equal x keep their input order. For example, x values 3, 1, 2
        // become 1, 2, 3.
        final PacketPlayOutWorldParticles[] sorted = array.clone();
        PacketPlayOutWorldParticles now = sorted[0];
        for (int i = 1; i < sorted.length; ++i) {
            final PacketPlayOutWorldParticles old = now;
            now = sorted[i];
            if (now.getX() < old.getX()) {
                int j = i - 1;
                PacketPlayOutWorldParticles previous = sorted[j];
                while (j >= 0 && now.getX() < previous.getX()) {
                    sorted[j + 1] = previous;
                    // Once j drops from 0 to -1, the read of sorted[-1] is skipped and the while
                    // test ends the loop, so now is stored at index 0.
                    if (j-- == 0) {
                        continue;
                    }
                    previous = sorted[j];
                }
                sorted[j + 1] = now;
                // now is re-read from slot i so the next comparison uses the largest x of the
                // sorted prefix.
                now = sorted[i];
            }
        }
        return sorted;
    }

    private double[] guessAOmega(final PacketPlayOutWorldParticles[] array) {
        final double[] result = new double[2];
        double sx2 = 0.0;
        double sy2 = 0.0;
        double sxy = 0.0;
        double sxz = 0.0;
        double syz = 0.0;
        double currentX = array[0].getX();
        double currentY = array[0].getY();
        double f2Integral = 0.0;
        double fPrime2Integral = 0.0;
        final double startX = currentX;
        for (int i = 1; i < array.length; ++i) {
            final double previousX = currentX;
            final double previousY = currentY;
            currentX = array[i].getX();
            currentY = array[i].getY();
            final double dx = currentX - previousX;
            final double dy = currentY - previousY;
            // Exact integral of the squared straight line between the two points. For example,
            // (0,1) to (1,3) gives 1·(1+3+9)/3 = 13/3.
            final double f2StepIntegral = dx * (previousY * previousY + previousY * currentY + currentY * currentY) / 3.0D;
            // Integral of the squared segment slope, (dy/dx)²·dx. Two points with the same x make
            // dx zero, so this divides by zero.
            final double fPrime2StepIntegral = dy * dy / dx;
            final double x = currentX - startX;
            f2Integral += f2StepIntegral;
            fPrime2Integral += fPrime2StepIntegral;
            sx2 += x * x;
            // These sums are the normal equations of a least-squares fit fPrime2Integral ≈ p·x +
            // q·f2Integral. By Cramer's rule c2 is their determinant, p = a/c2 and q = -c1/c2.
            sy2 += f2Integral * f2Integral;
            sxy += x * f2Integral;
            sxz += x * fPrime2Integral;
            syz += f2Integral * fPrime2Integral;
        }
        final double a = sy2 * sxz - sxy * syz;
        final double c1 = sxy * sxz - sx2 * syz;
        final double c2 = sx2 * sy2 - sxy * sxy;
        // This gives omega² = -q = c1/c2 and amplitude² = p/(-q) = a/c1, used only when neither
        // ratio is negative. A NaN ratio also passes this test, because comparisons with NaN are
        // false.
        if (!(a / c1 < 0.0) && !(c1 / c2 < 0.0)) {
            if (c1 == 0.0D) {
                throw new MathIllegalStateException(LocalizedFormats.ZERO_DENOMINATOR);
            }
            result[0] = FastMath.sqrt(a / c1);
            result[1] = FastMath.sqrt(c1 / c2);
        } else {
            // Fall back to one period over the sampled range and half the value spread
            final double xRange = array[array.length - 1].getX() - array[0].getX();
            if (xRange == 0.0) {
                throw new ZeroException();
            }
            result[1] = 2 * FastMath.PI / xRange;
            double yMin = Double.POSITIVE_INFINITY;
            double yMax = Double.NEGATIVE_INFINITY;
            for (int j = 1; j < array.length; ++j) {
                final double y = array[j].getY();
                if (y < yMin) {
                    yMin = y;
                }
                if (y > yMax) {
                    yMax = y;
                }
            }
            // For example, y values spanning -2 to 4 give an amplitude of 3.
            result[0] = 0.5D * (yMax - yMin);
        }
        return result;
    }

    private double guessPhi(final PacketPlayOutWorldParticles[] array) {
        double fcSum = 0.0D;
        double fsSum = 0.0D;
        double x = array[0].getX();
        double y = array[0].getY();
        for (int i = 1; i < array.length; ++i) {
            final double previousX = x;
            final double previousY = y;
            x = array[i].getX();
            y = array[i].getY();
            // The slope of the segment ending at point i stands in for the derivative at that
            // point's x.
            final double slope = (y - previousY) / (x - previousX);
            final double omegaX = this.omega * x;
            final double cosine = FastMath.cos(omegaX);
            final double sine = FastMath.sin(omegaX);
            // For y = a·cos(omega·x + phi) with slope as y', each fc term equals a·omega·cos(phi)
            // and each fs term equals -a·omega·sin(phi), so the two sums point at phi.
            fcSum += this.omega * y * cosine - slope * sine;
            fsSum += this.omega * y * sine + slope * cosine;
        }
        // atan2 returns phi in the range -π to π.
        return FastMath.atan2(-fsSum, fcSum);
    }
}
