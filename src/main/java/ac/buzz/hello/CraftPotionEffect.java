package ac.buzz.hello;

public class CraftPotionEffect extends CraftProjectile {
    private static final double[] LEVELS;
    private static final double[][] MATRIX;
    private static final double[] WEIGHTS;

    static {
        // Weights sum to 1. MATRIX row k has k+1 entries, and each row sums to the LEVELS entry at
        // k.
        LEVELS = new double[]{0.3333333333333333D, 0.6666666666666666D, 1.0D};
        MATRIX = new double[][]{{0.3333333333333333D}, {-0.3333333333333333D, 1.0D}, {1.0D, -1.0D, 1.0D}};
        WEIGHTS = new double[]{0.125D, 0.375D, 0.375D, 0.125D};
    }

    public CraftPotionEffect(double alpha) {
        super("3/8", LEVELS, MATRIX, WEIGHTS, new CraftAttributeInstance(), alpha);
    }
}
