package ac.buzz.hello;

import org.apache.commons.math3.analysis.MultivariateFunction;
import org.apache.commons.math3.optimization.BaseMultivariateOptimizer;
import org.apache.commons.math3.optimization.PointValuePair;

/**
 * Single-method contract building a point-value result from start-point and bound arrays.
 */
@Deprecated
public interface PacketPlayInFlying extends BaseMultivariateOptimizer<MultivariateFunction> {

    PointValuePair optimize(int maxEval, MultivariateFunction f, PacketPlayInPositionLook goalType, double[] startPoint, double[] lowerBound, double[] upperBound);

}
