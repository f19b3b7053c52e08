package ac.buzz.hello;

import org.apache.commons.math3.analysis.MultivariateFunction;
import org.apache.commons.math3.optimization.BaseMultivariateMultiStartOptimizer;

// Stands for org.apache.commons.math3.optimization.BaseMultivariateMultiStartOptimizer (Commons
// Math 3.6.1).
@Deprecated
public class PacketContainer extends BaseMultivariateMultiStartOptimizer<MultivariateFunction> {

    protected PacketContainer(final PacketPlayInUseEntity optimizer, final int starts, final WrappedEnumRecipeLoom generator) {
        super(optimizer, starts, generator);
    }
}
