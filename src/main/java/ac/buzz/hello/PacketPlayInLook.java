/*
 * Vector-valued counterpart of PacketPlayInHeldItemSlot: a multi-start optimizer for
 * differentiable vector functions that also implements PacketPlayInPosition, so it can wrap
 * another such optimizer.
 */
package ac.buzz.hello;

import org.apache.commons.math3.analysis.DifferentiableMultivariateVectorFunction;
import org.apache.commons.math3.optimization.BaseMultivariateVectorMultiStartOptimizer;
import org.apache.commons.math3.random.RandomVectorGenerator;

/**
 * Forwards all three arguments unchanged to BaseMultivariateVectorMultiStartOptimizer.
 */
@Deprecated
public class PacketPlayInLook extends BaseMultivariateVectorMultiStartOptimizer<DifferentiableMultivariateVectorFunction> implements PacketPlayInPosition {

    /**
     * Commons Math rejects starts below 1.
     */
    public PacketPlayInLook(PacketPlayInPosition optimizer, int starts, RandomVectorGenerator generator) {
        super(optimizer, starts, generator);
    }

}
