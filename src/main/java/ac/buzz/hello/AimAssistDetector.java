package ac.buzz.hello;

// Stands for org.apache.commons.math3.optim.univariate.MultiStartUnivariateOptimizer (Commons Math
// 3.6.1); the tree uses it only as a type.
public abstract class AimAssistDetector extends PacketProcessor {

    protected AimAssistDetector(CraftBlastingRecipe checker) {
        super(checker);
    }
}
