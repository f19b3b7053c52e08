package ac.buzz.hello;

public class RegenDetector implements CraftPotionRecipe {

    private final TranslatableText packet;

    /**
     * Holds one TranslatableText, set once.
     */
    public RegenDetector(TranslatableText packet) {
        this.packet = packet;
    }

    public TranslatableText packet() {
        return packet;
    }
}
