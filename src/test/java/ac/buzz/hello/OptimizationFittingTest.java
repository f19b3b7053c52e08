/*
 * Checks the project's fitting classes against Commons Math's deprecated fitting package. A
 * polynomial fitter driven by a Levenberg-Marquardt optimizer must recover an exact parabola and
 * match PolynomialFitter's result. A harmonic parameter guesser must give the same guess as
 * HarmonicFitter.ParameterGuesser on the same samples, and must refuse too few points.
 */
package ac.buzz.hello;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.apache.commons.math3.exception.NumberIsTooSmallException;
import org.apache.commons.math3.optimization.fitting.HarmonicFitter;
import org.apache.commons.math3.optimization.fitting.PolynomialFitter;
import org.apache.commons.math3.optimization.fitting.WeightedObservedPoint;
import org.apache.commons.math3.optimization.general.LevenbergMarquardtOptimizer;
import org.junit.jupiter.api.Test;

// The deprecated optimization package (fitting), checked against Commons Math 3.6.1 itself.
@SuppressWarnings("deprecation")
class OptimizationFittingTest {

    /** The library's optimizer under the tree's optimizer interface. */
    static class Optimizer extends LevenbergMarquardtOptimizer implements PacketPlayInPosition {
    }

    @Test
    void polynomialFitterFitsAParabolaAndHarmonicGuesserMatches() {
        // The optimizer is passed as the Optimizer subclass, so it is both the library's
        // Levenberg-Marquardt optimizer and a PacketPlayInPosition.
        PacketPlayOutWorldEvent fitter = new PacketPlayOutWorldEvent(new Optimizer());
        PolynomialFitter real = new PolynomialFitter(new LevenbergMarquardtOptimizer());
        // Six exact samples for three coefficients allow a zero-residual fit; for example, x = 3
        // gives 1 - 6 + 4.5 = -0.5.
        for (int x = -2; x <= 3; x++) {
            fitter.addObservedPoint(x, 1 - 2 * x + 0.5 * x * x);
            real.addObservedPoint(x, 1 - 2 * x + 0.5 * x * x);
        }
        // The all-zero start has three entries, so the fit is of degree 2, and the assertion shows
        // that coefficients come back lowest power first.
        double[] fit = fitter.fit(new double[3]);
        assertArrayEquals(new double[] {1, -2, 0.5}, fit, 1e-10);
        // Against the library the tolerance is tighter than against the exact coefficients,
        // because both fits should take the same steps.
        assertArrayEquals(real.fit(new double[3]), fit, 1e-12);

        // Amplitude, pulsation and phase guessed from samples of 2 sin(1.5 x + 0.3).
        PacketPlayOutWorldParticles[] ours = new PacketPlayOutWorldParticles[12];
        WeightedObservedPoint[] theirs = new WeightedObservedPoint[12];
        for (int i = 0; i < 12; i++) {
            // Since 7 and 12 share no factor, (i * 7) % 12 visits 0 to 11 once each, out of order:
            // i = 0, 1, 2 give x = 0, 2.8, 0.8. Both guessers therefore get unsorted samples.
            double x = 0.4 * ((i * 7) % 12);
            ours[i] = new PacketPlayOutWorldParticles(1, x, 2 * Math.sin(1.5 * x + 0.3));
            theirs[i] = new WeightedObservedPoint(1, x, 2 * Math.sin(1.5 * x + 0.3));
        }
        // Only agreement with the library is asserted, not the true 2, 1.5 and 0.3, because a
        // guess is just a starting estimate.
        assertArrayEquals(new HarmonicFitter.ParameterGuesser(theirs).guess(), new PacketPlayOutUpdateTime(ours).guess(), 1e-12);
    }

    @Test
    void harmonicGuesserNeedsFourPoints() {
        PacketPlayOutWorldParticles p = new PacketPlayOutWorldParticles(1, 0, 0);
        // The same point three times is one short of the four the constructor needs, and it throws
        // NumberIsTooSmallException before any guess.
        assertThrows(NumberIsTooSmallException.class, () -> new PacketPlayOutUpdateTime(new PacketPlayOutWorldParticles[] {p, p, p}));
    }
}
