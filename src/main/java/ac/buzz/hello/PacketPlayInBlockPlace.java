package ac.buzz.hello;

import org.apache.commons.math3.analysis.DifferentiableMultivariateVectorFunction;
import org.apache.commons.math3.optimization.BaseMultivariateVectorMultiStartOptimizer;

// Stands for org.apache.commons.math3.optimization.BaseMultivariateVectorMultiStartOptimizer
// (Commons Math 3.6.1).
@Deprecated
public class PacketPlayInBlockPlace extends BaseMultivariateVectorMultiStartOptimizer<DifferentiableMultivariateVectorFunction> {

    protected PacketPlayInBlockPlace(final PacketPlayInArmAnimation optimizer, final int starts, final WrappedEnumRecipeLoom generator) {
        super(optimizer, starts, generator);
    }
}
