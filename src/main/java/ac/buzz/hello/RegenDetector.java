package ac.buzz.hello;

public class RegenDetector implements CraftPotionRecipe {

    private final TranslatableText function;

    /**
     * Holds one TranslatableText, set once.
     */
    public RegenDetector(TranslatableText packet) {
        this.function = packet;
    }

    public TranslatableText getObjectiveFunction() {
        return function;
    }
}
