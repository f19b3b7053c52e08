package ac.buzz.hello;

// Stands for org.apache.commons.math3.analysis.integration.TrapezoidIntegrator (Commons Math 3.6.1),
// whose stage method is package-private there, so it is written here.
public class PacketByteBuf {
    /**
     * The estimate of the last stage; stage n relies on stage n - 1 having been computed just
     * before on this object.
     */
    private double sum;

    /**
     * Trapezoid estimate of stage n: stage 0 uses the two ends, each later stage adds the 2^(n-1)
     * midpoints between the points of the stage before.
     */
    public double stage(Adjustment integrator, int n) {
        final double min = integrator.getMin();
        final double max = integrator.getMax();
        if (n == 0) {
            this.sum = 0.5 * (max - min) * (integrator.computeObjectiveValue(min) + integrator.computeObjectiveValue(max));
            return this.sum;
        }
        // E.g. n = 3 adds 4 midpoints spaced (max - min) / 4 apart.
        final long points = 1L << (n - 1);
        final double spacing = (max - min) / points;
        double x = min + 0.5 * spacing;
        double added = 0;
        for (long i = 0; i < points; i++) {
            added += integrator.computeObjectiveValue(x);
            x += spacing;
        }
        // Halving the old sum and adding the new points halves the step: S(n) = (S(n - 1) +
        // spacing * sum of new f) / 2.
        this.sum = 0.5 * (this.sum + added * spacing);
        return this.sum;
    }
}
