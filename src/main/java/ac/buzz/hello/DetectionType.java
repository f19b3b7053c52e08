package ac.buzz.hello;

import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.linear.RealVector;

// Stands for org.apache.commons.math3.fitting.leastsquares.OptimumImpl (Commons Math 3.6.1, not public).
class DetectionType implements CheckFlag {

    /**
     * Every getter forwards to this wrapped result, so the values are whatever it returns.
     */
    private final CheckExecutor value;

    /** The evaluation and iteration counts are not read by any caller. */
    DetectionType(CheckExecutor value, int evaluations, int iterations) {
        this.value = value;
    }

    public RealVector getResiduals() {
        // Evaluation and iteration counts are not kept, so this type offers no getters for them.
        return this.value.getResiduals();
    }

    public double getCost() {
        return this.value.getCost();
    }

    public RealVector getPoint() {
        return this.value.getPoint();
    }

    public RealMatrix getJacobian() {
        return this.value.getJacobian();
    }
}
