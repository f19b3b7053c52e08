/*
 * Lets a UnivariateDfpFunction be used where a RealFieldUnivariateFunction of Dfp is expected,
 * handing each x to the wrapped function and returning its result unchanged.
 */
package ac.buzz.hello;

import org.apache.commons.math3.analysis.RealFieldUnivariateFunction;
import org.apache.commons.math3.dfp.Dfp;
import org.apache.commons.math3.dfp.UnivariateDfpFunction;

// Stands for the anonymous RealFieldUnivariateFunction of
// org.apache.commons.math3.dfp.BracketingNthOrderBrentSolverDFP (Commons Math 3.6.1), not public.
class TextComponent implements RealFieldUnivariateFunction<Dfp> {

    private final UnivariateDfpFunction function;

    TextComponent(ChatType solver, UnivariateDfpFunction function) {
        this.function = function;
    }

    public Dfp value(Dfp x) {
        return this.function.value(x);
    }
}
