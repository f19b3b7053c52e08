package ac.buzz.hello;

import org.apache.commons.math3.stat.descriptive.SummaryStatistics;

// Stands for org.apache.commons.math3.stat.descriptive.SummaryStatistics (Commons Math 3.6.1).
public class WrappedStonecuttingRecipe extends SummaryStatistics implements WrappedBlastingRecipe {

    public WrappedStonecuttingRecipe() {
    }

    public WrappedStonecuttingRecipe(WrappedStonecuttingRecipe original) {
        super(original);
    }

    public static void copy(WrappedStonecuttingRecipe source, WrappedStonecuttingRecipe dest) {
        SummaryStatistics.copy(source, dest);
    }

    public WrappedStonecuttingRecipe properties() {
        return new WrappedStonecuttingRecipe(this);
    }

    public void packet(double value) {
        this.addValue(value);
    }

    public void task() {
        this.clear();
    }

    public long violation() {
        return this.getN();
    }

    public double material() {
        return this.getSum();
    }

    public double block() {
        return this.getSumsq();
    }

    public double nbt() {
        return this.getMean();
    }

    public double location() {
        return this.getStandardDeviation();
    }

    public double entity() {
        return this.getQuadraticMean();
    }

    public double distance() {
        return this.getVariance();
    }

    public double player() {
        return this.getPopulationVariance();
    }

    public double packet() {
        return this.getMax();
    }

    public double vector() {
        return this.getMin();
    }

    public double effect() {
        return this.getGeometricMean();
    }

    public double potion() {
        return this.getSumOfLogs();
    }

    public double uuid() {
        return this.getSecondMoment();
    }

    public WrappedBlastingRecipe motion() {
        return new WrappedCampfireRecipe(this.getMean(), this.getVariance(), this.getN(), this.getMax(), this.getMin(), this.getSum());
    }

    public WrappedSmokerRecipe controller() {
        return new WrappedSmokerRecipe(this.getSumImpl());
    }

    public void packet(WrappedSmokerRecipe statistic) {
        this.setSumImpl(statistic);
    }

    public WrappedSmokerRecipe version() {
        return new WrappedSmokerRecipe(this.getSumsqImpl());
    }

    public void nbt(WrappedSmokerRecipe statistic) {
        this.setSumsqImpl(statistic);
    }

    public WrappedSmokerRecipe state() {
        return new WrappedSmokerRecipe(this.getMinImpl());
    }

    public void vector(WrappedSmokerRecipe statistic) {
        this.setMinImpl(statistic);
    }

    public WrappedSmokerRecipe phase() {
        return new WrappedSmokerRecipe(this.getMaxImpl());
    }

    public void violation(WrappedSmokerRecipe statistic) {
        this.setMaxImpl(statistic);
    }

    public WrappedSmokerRecipe mode() {
        return new WrappedSmokerRecipe(this.getSumLogImpl());
    }

    public void location(WrappedSmokerRecipe statistic) {
        this.setSumLogImpl(statistic);
    }

    public WrappedSmokerRecipe action() {
        return new WrappedSmokerRecipe(this.getGeoMeanImpl());
    }

    public void material(WrappedSmokerRecipe statistic) {
        this.setGeoMeanImpl(statistic);
    }

    public WrappedSmokerRecipe status() {
        return new WrappedSmokerRecipe(this.getMeanImpl());
    }

    public void distance(WrappedSmokerRecipe statistic) {
        this.setMeanImpl(statistic);
    }

    public WrappedSmokerRecipe fluid() {
        return new WrappedSmokerRecipe(this.getVarianceImpl());
    }

    public void motion(WrappedSmokerRecipe statistic) {
        this.setVarianceImpl(statistic);
    }
}
