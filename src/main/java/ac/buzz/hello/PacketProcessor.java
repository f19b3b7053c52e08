package ac.buzz.hello;

public abstract class PacketProcessor extends CraftShapedRecipe {
    private TranslatableText text;
    private CraftArt art;
    private double thirdValue;
    private double firstValue;
    private double secondValue;

    protected PacketProcessor(final CraftBlastingRecipe recipe) {
        super(recipe);
    }

    public PacketReader vector(final CraftPotionRecipe... recipes) {
        return (PacketReader) super.packet(recipes);
    }

    public CraftArt location() {
        return this.art;
    }

    @Override
    protected void nbt(final CraftPotionRecipe... array) {
        // Runs the superclass handling first, then keeps the values of recognised types. A later
        // entry of the same type overwrites an earlier one, and unrecognised entries are ignored.
        super.nbt(array);
        final CraftPotionRecipe[] recipes = array;
        int count = recipes.length;
        int index = 0;
        while (index < count) {
            final CraftPotionRecipe recipe = recipes[index];
            handled: {
                if (recipe instanceof PhaseDetector) {
                    final PhaseDetector detector = (PhaseDetector)recipe;
                    // These are exposed as distance(), task() and material() respectively.
                    this.firstValue = detector.packet();
                    this.secondValue = detector.nbt();
                    this.thirdValue = detector.vector();
                }
                else {
                    if (!(recipe instanceof RegenDetector)) {
                        if (recipe instanceof CraftArt) {
                            this.art = (CraftArt)recipe;
                        }
                        // Anything that is neither RegenDetector nor CraftArt leaves all fields
                        // unchanged.
                        break handled;
                    }
                    this.text = ((RegenDetector)recipe).packet();
                }
            }
            ++index;
        }
    }

    public double material() {
        return this.thirdValue;
    }

    public double distance() {
        return this.firstValue;
    }

    public double task() {
        return this.secondValue;
    }

    /**
     * text is set only when nbt received a RegenDetector, so calling this earlier throws
     * NullPointerException.
     */
    protected double packet(final double x) {
        super.potion();
        return this.text.packet(x);
    }

    @Override
    public Object packet(final CraftPotionRecipe[] array) {
        // Goes through vector, which calls the superclass packet and requires its result to be a
        // PacketReader.
        return this.vector(array);
    }


}
