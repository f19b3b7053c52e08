package ac.buzz.hello;

import org.apache.commons.math3.analysis.MultivariateFunction;
import org.apache.commons.math3.optimization.BaseMultivariateOptimizer;

// Stands for org.apache.commons.math3.optimization.BaseMultivariateOptimizer (Commons Math 3.6.1),
// for the plain MultivariateFunction that the tree's sub-types use.
@Deprecated
public interface PacketPlayInUseEntity extends BaseMultivariateOptimizer<MultivariateFunction> {
}
