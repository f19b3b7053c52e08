package ac.buzz.hello;

// Stands for org.apache.commons.math3.optim.BaseOptimizer (Commons Math 3.6.1). The tree has no
// MaxEval, so the evaluation counter is built with no practical limit.
public abstract class CraftShapedRecipe<PAIR> {

    private final org.apache.commons.math3.util.Runnable evaluations =
            new org.apache.commons.math3.util.Runnable(Integer.MAX_VALUE, new CraftFurnaceRecipe());

    protected CraftShapedRecipe(CraftBlastingRecipe<PAIR> checker) {
    }

    /** Reads the optimization data, resets the evaluation count and runs the optimizer. */
    public PAIR optimize(CraftPotionRecipe... optData) {
        parseOptimizationData(optData);
        this.evaluations.resetCount();
        return doOptimize();
    }

    /** Subclasses read the data they know. */
    protected void parseOptimizationData(CraftPotionRecipe... optData) {
    }

    protected abstract PAIR doOptimize();

    protected void incrementEvaluationCount() {
        this.evaluations.violation();
    }
}
