package ac.buzz.hello;

import org.apache.commons.math3.analysis.DifferentiableMultivariateVectorFunction;
import org.apache.commons.math3.optimization.BaseMultivariateVectorOptimizer;

// Stands for org.apache.commons.math3.optimization.BaseMultivariateVectorOptimizer (Commons Math
// 3.6.1), for the differentiable function that its one sub-type, PacketPlayInPosition, uses.
@Deprecated
public interface PacketPlayInArmAnimation extends BaseMultivariateVectorOptimizer<DifferentiableMultivariateVectorFunction> {
}
