/*
 * Multi-start optimizer for scalar multivariate functions that also implements
 * PacketPlayInKeepAlive, so one instance can serve as the inner optimizer of another.
 */
package ac.buzz.hello;

import org.apache.commons.math3.analysis.MultivariateFunction;
import org.apache.commons.math3.optimization.BaseMultivariateMultiStartOptimizer;
import org.apache.commons.math3.random.RandomVectorGenerator;

/**
 * Forwards all three arguments unchanged to BaseMultivariateMultiStartOptimizer.
 */
@Deprecated
public class PacketPlayInHeldItemSlot extends BaseMultivariateMultiStartOptimizer<MultivariateFunction> implements PacketPlayInKeepAlive {

    /**
     * Commons Math rejects starts below 1.
     */
    public PacketPlayInHeldItemSlot(PacketPlayInKeepAlive optimizer, int starts, RandomVectorGenerator generator) {
        super(optimizer, starts, generator);
    }

}
