package ac.buzz.hello;

import org.apache.commons.math3.analysis.integration.gauss.BaseRuleFactory;
import org.apache.commons.math3.util.Pair;
import org.apache.commons.math3.util.StructureBlockEntity;

// Stands for org.apache.commons.math3.analysis.integration.gauss.BaseRuleFactory<Double> (Commons Math
// 3.6.1).
public abstract class PacketDecoder extends BaseRuleFactory<Double> {

    protected abstract StructureBlockEntity vector(int numberOfPoints);

    protected StructureBlockEntity nbt(int numberOfPoints) {
        return (StructureBlockEntity) this.getRuleInternal(numberOfPoints);
    }

    @Override
    protected Pair<Double[], Double[]> computeRule(int numberOfPoints) {
        return this.vector(numberOfPoints);
    }
}
