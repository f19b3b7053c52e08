package ac.buzz.hello;

public abstract class PacketProcessor extends CraftShapedRecipe {
    private TranslatableText function;
    private CraftArt goal;
    private double start;
    private double min;
    private double max;

    protected PacketProcessor(final CraftBlastingRecipe recipe) {
        super(recipe);
    }

    public PacketReader vector(final CraftPotionRecipe... recipes) {
        return (PacketReader) super.optimize(recipes);
    }

    public CraftArt getGoalType() {
        return this.goal;
    }

    @Override
    protected void parseOptimizationData(final CraftPotionRecipe... array) {
        // Runs the superclass handling first, then keeps the values of recognised types. A later
        // entry of the same type overwrites an earlier one, and unrecognised entries are ignored.
        super.parseOptimizationData(array);
        final CraftPotionRecipe[] recipes = array;
        int count = recipes.length;
        int index = 0;
        while (index < count) {
            final CraftPotionRecipe recipe = recipes[index];
            handled: {
                if (recipe instanceof PhaseDetector) {
                    final PhaseDetector detector = (PhaseDetector)recipe;
                    // These are exposed as distance(), task() and material() respectively.
                    this.min = detector.packet();
                    this.max = detector.nbt();
                    this.start = detector.vector();
                }
                else {
                    if (!(recipe instanceof RegenDetector)) {
                        if (recipe instanceof CraftArt) {
                            this.goal = (CraftArt)recipe;
                        }
                        // Anything that is neither RegenDetector nor CraftArt leaves all fields
                        // unchanged.
                        break handled;
                    }
                    this.function = ((RegenDetector)recipe).getObjectiveFunction();
                }
            }
            ++index;
        }
    }

    public double getStartValue() {
        return this.start;
    }

    public double getMin() {
        return this.min;
    }

    public double getMax() {
        return this.max;
    }

    /**
     * text is set only when nbt received a RegenDetector, so calling this earlier throws
     * NullPointerException.
     */
    protected double computeObjectiveValue(final double x) {
        super.incrementEvaluationCount();
        return this.function.packet(x);
    }

    @Override
    public Object optimize(final CraftPotionRecipe[] array) {
        // Goes through vector, which calls the superclass packet and requires its result to be a
        // PacketReader.
        return this.vector(array);
    }


}
