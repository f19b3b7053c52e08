package ac.buzz.hello;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.apache.commons.math3.analysis.UnivariateFunction;
import org.apache.commons.math3.exception.TooManyEvaluationsException;
import org.apache.commons.math3.optim.nonlinear.scalar.GoalType;
import org.apache.commons.math3.optim.univariate.BracketFinder;
import org.junit.jupiter.api.Test;

// The optim package, checked against Commons Math 3.6.1 itself.
class OptimBracketTest {

    @Test
    void bracketFinderBracketsTheMinimumOfAParabola() {
        // Here f(0) = 10 and f(1) = 5, so the search starts downhill toward the minimum f(3) = 1.
        UnivariateFunction parabola = x -> (x - 3) * (x - 3) + 1;
        // The default constructor is compared with the library's default BracketFinder below.
        KillAuraDetector finder = new KillAuraDetector();
        finder.search(parabola, GoalType.MINIMIZE, 0, 1);

        // lo < mid < hi with f(mid) below both ends, so the minimum at 3 lies inside.
        assertTrue(finder.getLo() < 3 && 3 < finder.getHi());
        assertTrue(finder.getFMid() < finder.getFLo() && finder.getFMid() < finder.getFHi());

        BracketFinder real = new BracketFinder();
        real.search(x -> (x - 3) * (x - 3) + 1, GoalType.MINIMIZE, 0, 1);
        // Every tolerance is 0. The same steps from the same start must give the library's points
        // and evaluation count bit for bit.
        assertEquals(real.getLo(), finder.getLo(), 0);
        assertEquals(real.getMid(), finder.getMid(), 0);
        assertEquals(real.getHi(), finder.getHi(), 0);
        assertEquals(real.getFMid(), finder.getFMid(), 0);
        assertEquals(real.getEvaluations(), finder.getEvaluations());
    }

    @Test
    void evaluationLimitIsReportedAsTooManyEvaluations() {
        // A line has no minimum, so the search goes on until a fourth evaluation is refused.
        TooManyEvaluationsException e = assertThrows(TooManyEvaluationsException.class, () -> new KillAuraDetector(100, 3).search(x -> -x, GoalType.MINIMIZE, 0, 1));
        // getMax reports the limit given to the constructor, 3, not how many evaluations were
        // tried.
        assertEquals(3, e.getMax());
    }
}
