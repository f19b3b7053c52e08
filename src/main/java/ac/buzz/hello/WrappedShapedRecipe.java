package ac.buzz.hello;

// Stands for org.apache.commons.math3.stat.descriptive.AggregateSummaryStatistics.AggregatingSummaryStatistics
// (Commons Math 3.6.1), which is private there: each value added is also added to the aggregate.
class WrappedShapedRecipe extends WrappedStonecuttingRecipe {
    private final WrappedStonecuttingRecipe aggregate;

    WrappedShapedRecipe(WrappedStonecuttingRecipe aggregate) {
        this.aggregate = aggregate;
    }

    @Override
    public void addValue(double value) {
        super.addValue(value);
        synchronized (this.aggregate) {
            this.aggregate.addValue(value);
        }
    }
}
