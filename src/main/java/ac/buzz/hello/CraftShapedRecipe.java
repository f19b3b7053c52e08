package ac.buzz.hello;

import org.apache.commons.math3.optim.ConvergenceChecker;
import org.apache.commons.math3.optim.OptimizationData;
import org.apache.commons.math3.util.Incrementor;

// Stands for org.apache.commons.math3.optim.BaseOptimizer (Commons Math 3.6.1). The tree has no
// MaxEval, so the evaluation counter is built with no practical limit.
public abstract class CraftShapedRecipe<PAIR> {

    /**
     * With Integer.MAX_VALUE as the limit, the callback can fire only after about 2.1 billion
     * evaluations in one run.
     */
    private final Incrementor evaluations =
            new Incrementor(Integer.MAX_VALUE, new CraftFurnaceRecipe());

    protected CraftShapedRecipe(ConvergenceChecker<PAIR> checker) {
    }

    /** Reads the optimization data, resets the evaluation count and runs the optimizer. */
    public PAIR optimize(OptimizationData... optData) {
        parseOptimizationData(optData);
        // The count is reset before doOptimize, so each optimize call counts from zero.
        this.evaluations.resetCount();
        return doOptimize();
    }

    /** Subclasses read the data they know. */
    protected void parseOptimizationData(OptimizationData... optData) {
    }

    protected abstract PAIR doOptimize();

    protected void incrementEvaluationCount() {
        this.evaluations.incrementCount();
    }
}
