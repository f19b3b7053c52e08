/*
 * Univariate optimizer base that pulls a search interval, a goal type and an objective function
 * out of the data passed to optimize. Subclasses read them through the getters and
 * computeObjectiveValue. optimize goes through vector, and parseOptimizationData fills the fields,
 * with a later item of the same kind overwriting an earlier one.
 */
package ac.buzz.hello;

import org.apache.commons.math3.analysis.UnivariateFunction;
import org.apache.commons.math3.optim.ConvergenceChecker;
import org.apache.commons.math3.optim.OptimizationData;
import org.apache.commons.math3.optim.nonlinear.scalar.GoalType;
import org.apache.commons.math3.optim.univariate.SearchInterval;
import org.apache.commons.math3.optim.univariate.UnivariatePointValuePair;

public abstract class PacketProcessor extends CraftShapedRecipe {
    private UnivariateFunction function;
    private GoalType goal;
    private double start;
    private double min;
    private double max;

    protected PacketProcessor(final ConvergenceChecker checker) {
        super(checker);
    }

    public UnivariatePointValuePair vector(final OptimizationData... optData) {
        // If the superclass returns any other type, this cast throws ClassCastException.
        return (UnivariatePointValuePair) super.optimize(optData);
    }

    public GoalType getGoalType() {
        return this.goal;
    }

    @Override
    protected void parseOptimizationData(final OptimizationData... array) {
        // The superclass parses the same array first, and only then are the fields here filled.
        super.parseOptimizationData(array);
        int count = array.length;
        int index = 0;
        while (index < count) {
            final OptimizationData data = array[index];
            handled: {
                if (data instanceof SearchInterval) {
                    final SearchInterval interval = (SearchInterval)data;
                    // These are exposed as getMin(), getMax() and getStartValue() respectively.
                    this.min = interval.getMin();
                    this.max = interval.getMax();
                    this.start = interval.getStartValue();
                }
                else {
                    if (!(data instanceof RegenDetector)) {
                        if (data instanceof GoalType) {
                            this.goal = (GoalType)data;
                        }
                        // Anything that is neither RegenDetector nor GoalType leaves all fields
                        // unchanged.
                        break handled;
                    }
                    // The objective function comes from the last RegenDetector in the array.
                    this.function = ((RegenDetector)data).getObjectiveFunction();
                }
            }
            ++index;
        }
    }

    /**
     * This, getMin and getMax return 0.0 until a SearchInterval has been parsed.
     */
    public double getStartValue() {
        return this.start;
    }

    public double getMin() {
        return this.min;
    }

    public double getMax() {
        return this.max;
    }

    /**
     * function is set only when parseOptimizationData received a RegenDetector, so calling this
     * earlier throws NullPointerException.
     */
    protected double computeObjectiveValue(final double x) {
        // The count goes up before evaluation, so an evaluation that throws is still counted.
        super.incrementEvaluationCount();
        return this.function.value(x);
    }

    @Override
    public Object optimize(final OptimizationData[] array) {
        // Goes through vector, which calls the superclass optimize and requires its result to be a
        // UnivariatePointValuePair.
        return this.vector(array);
    }


}
