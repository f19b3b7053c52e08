package ac.buzz.hello;

import org.apache.commons.math3.analysis.MultivariateFunction;
import org.apache.commons.math3.optimization.BaseMultivariateMultiStartOptimizer;

/**
 * Forwards all three arguments unchanged to BaseMultivariateMultiStartOptimizer.
 */
@Deprecated
public class PacketPlayInHeldItemSlot extends BaseMultivariateMultiStartOptimizer<MultivariateFunction> implements PacketPlayInKeepAlive {

    public PacketPlayInHeldItemSlot(PacketPlayInKeepAlive optimizer, int starts, WrappedEnumRecipeLoom generator) {
        super(optimizer, starts, generator);
    }

}
