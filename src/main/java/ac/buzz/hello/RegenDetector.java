package ac.buzz.hello;

public class RegenDetector implements org.apache.commons.math3.optim.OptimizationData {

    private final TranslatableText function;

    /**
     * Holds one TranslatableText, set once.
     */
    public RegenDetector(TranslatableText function) {
        this.function = function;
    }

    public TranslatableText getObjectiveFunction() {
        return function;
    }
}
