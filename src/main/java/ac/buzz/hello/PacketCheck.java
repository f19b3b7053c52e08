package ac.buzz.hello;

import org.apache.commons.math3.linear.ArrayRealVector;
import org.apache.commons.math3.util.FastMath;

// Stands for org.apache.commons.math3.fitting.leastsquares.AbstractEvaluation (Commons Math 3.6.1),
// whose constructor is not public: the cost is the norm of the residuals.
public abstract class PacketCheck implements CheckExecutor {

    /**
     * observationSize is not kept.
     */
    protected PacketCheck(int observationSize) {
    }

    public double getCost() {
        // false wraps the residual array without copying it.
        final ArrayRealVector r = new ArrayRealVector(getResiduals().toArray(), false);
        // E.g. residuals 3 and 4 give a cost of 5.
        return FastMath.sqrt(r.dotProduct(r));
    }
}
