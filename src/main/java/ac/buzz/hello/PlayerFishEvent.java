package ac.buzz.hello;

public class PlayerFishEvent extends PlayerShearEntityEvent {
    private static final long serialVersionUID = -2629324471511903359L;

    public PlayerFishEvent() {
        // The no-argument form uses INSUFFICIENT_DATA with no placeholders.
        this(AttributeModifier.INSUFFICIENT_DATA);
    }

    public PlayerFishEvent(
            final BlockData blockData,
            final java.lang.Object... messagePlaceHolders) {
        super(blockData, messagePlaceHolders);
    }

}
