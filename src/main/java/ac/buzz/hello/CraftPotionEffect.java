package ac.buzz.hello;

public class CraftPotionEffect extends CraftProjectile {
    private static final double[] STATIC_C;
    private static final double[][] STATIC_A;
    private static final double[] STATIC_B;

    static {
        // Weights sum to 1. STATIC_A row k has k+1 entries, and each row sums to the STATIC_C entry
        // at k.
        STATIC_C = new double[]{0.3333333333333333D, 0.6666666666666666D, 1.0D};
        STATIC_A = new double[][]{{0.3333333333333333D}, {-0.3333333333333333D, 1.0D}, {1.0D, -1.0D, 1.0D}};
        STATIC_B = new double[]{0.125D, 0.375D, 0.375D, 0.125D};
    }

    public CraftPotionEffect(double step) {
        super("3/8", STATIC_C, STATIC_A, STATIC_B, new CraftAttributeInstance(), step);
    }
}
