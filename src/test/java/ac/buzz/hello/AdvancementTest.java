/*
 * Checks Advancement.pow and ChatType.solve against the Commons Math DFP routines by their string
 * forms at 20 decimal digits. The solver test also requires an equal count of evaluations, so both
 * must take the same steps and not merely land near the root.
 */
package ac.buzz.hello;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.apache.commons.math3.analysis.solvers.AllowedSolution;
import org.apache.commons.math3.dfp.BracketingNthOrderBrentSolverDFP;
import org.apache.commons.math3.dfp.DfpField;
import org.apache.commons.math3.dfp.DfpMath;
import org.apache.commons.math3.dfp.UnivariateDfpFunction;
import org.junit.jupiter.api.Test;

class AdvancementTest {

    private final DfpField field = new DfpField(20);

    /**
     * Wraps a Dfp parsed from s in the shared field, so both sides of each assertion start from
     * the same digits.
     */
    private Title title(String s) {
        return new Title(this.field.newDfp(s));
    }

    @Test
    void powersMatchDfpMath() {
        assertEquals(DfpMath.pow(this.field.newDfp("1.5"), 7).toString(), Advancement.pow(title("1.5"), 7).toString());
        assertEquals(DfpMath.pow(this.field.newDfp("2"), -3).toString(), Advancement.pow(title("2"), -3).toString());
        assertEquals(DfpMath.pow(this.field.newDfp("3.7"), this.field.newDfp("0.5")).toString(),
                Advancement.pow(title("3.7"), title("0.5")).toString());
    }

    @Test
    void chatTypeFindsTheRootTheRealSolverFinds() {
        UnivariateDfpFunction real = x -> x.multiply(x).subtract(2);
        BracketingNthOrderBrentSolverDFP solver = new BracketingNthOrderBrentSolverDFP(
                this.field.newDfp("1e-15"), this.field.newDfp("1e-15"), this.field.newDfp("1e-20"), 5);
        // The root of x squared minus 2 in [0, 3], about 1.41421, found with the same three
        // accuracies, order 5 and at most 100 evaluations as the ChatType call below.
        String expected = solver.solve(100, real, this.field.newDfp("0"), this.field.newDfp("3"), AllowedSolution.ANY_SIDE).toString();

        UnivariateDfpFunction function = x -> x.multiply(x).subtract(x.newInstance(2));
        ChatType chatType = new ChatType(title("1e-15"), title("1e-15"), title("1e-20"), 5);
        Title root = chatType.solve(100, function, title("0"), title("3"), PlayerCommandPreprocessEvent.ANY_SIDE);

        assertEquals(expected, root.toString());
        assertEquals(solver.getEvaluations(), chatType.getEvaluations());
    }
}
