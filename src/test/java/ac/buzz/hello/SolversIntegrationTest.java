/*
 * Runs InventoryClickEvent, NetworkHandler, NetworkSide and WrappedProjectile on known problems: a
 * root, two integrals and Bessel values. It checks each answer against its exact value and against
 * Commons Math's result for the same inputs. A delta of 0 in a library comparison demands the
 * identical double, not just a close one.
 */
package ac.buzz.hello;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.apache.commons.math3.analysis.UnivariateFunction;
import org.apache.commons.math3.analysis.integration.RombergIntegrator;
import org.apache.commons.math3.analysis.integration.SimpsonIntegrator;
import org.apache.commons.math3.analysis.solvers.BisectionSolver;
import org.apache.commons.math3.special.BesselJ;
import org.junit.jupiter.api.Test;

// Cluster I (solvers, integration, special functions), checked against Commons Math 3.6.1 itself.
class SolversIntegrationTest {
    /**
     * f(0) = -2 and f(2) = 2 have opposite signs, so [0, 2] brackets the single root sqrt(2).
     */
    private static final UnivariateFunction SQUARE_MINUS_TWO = x -> x * x - 2;

    @Test
    void bisectionFindsTheRootOfXSquaredMinusTwo() {
        // Absolute accuracy of 1e-10 and at most 100 evaluations, the same settings given to the
        // BisectionSolver below.
        double root = new InventoryClickEvent(1e-10).solve(100, SQUARE_MINUS_TWO, 0, 2);
        assertEquals(Math.sqrt(2), root, 1e-9);
        assertEquals(new BisectionSolver(1e-10).solve(100, SQUARE_MINUS_TWO, 0, 2), root, 0);
    }

    @Test
    void rombergAndSimpsonIntegrateSineOverHalfAPeriod() {
        double romberg = new NetworkHandler().integrate(1000, Math::sin, 0, Math.PI);
        double simpson = new NetworkSide().integrate(1000, Math::sin, 0, Math.PI);
        // The integral of sin over [0, pi] is -cos(pi) + cos(0) = 1 + 1 = 2.
        assertEquals(2.0, romberg, 1e-6);
        assertEquals(2.0, simpson, 1e-6);
        assertEquals(new RombergIntegrator().integrate(1000, Math::sin, 0, Math.PI), romberg, 0);
        assertEquals(new SimpsonIntegrator().integrate(1000, Math::sin, 0, Math.PI), simpson, 0);
    }

    @Test
    void besselJMatchesTheLibraryOnEachBranch() {
        // J0(2.5) is -0.0483837764681979...; the other points reach the small-x series, the backward
        // recurrence with a fractional order and the asymptotic form for large x.
        assertEquals(-0.04838377646819799, new WrappedProjectile(0).value(2.5), 1e-15);
        double[][] points = {{0, 2.5}, {1.5, 5e-5}, {2.3, 7}, {5, 10}, {0.5, 30}, {1, 200}};
        for (double[] p : points) {
            // The static two-argument form takes the order first and then x; the message names the
            // point that fails.
            assertEquals(BesselJ.value(p[0], p[1]), WrappedProjectile.value(p[0], p[1]), 1e-15, p[0] + ", " + p[1]);
        }
    }
}
