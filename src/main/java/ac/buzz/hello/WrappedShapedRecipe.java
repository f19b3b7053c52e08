package ac.buzz.hello;

import org.apache.commons.math3.stat.descriptive.SummaryStatistics;

// Stands for org.apache.commons.math3.stat.descriptive.AggregateSummaryStatistics.AggregatingSummaryStatistics
// (Commons Math 3.6.1), which is private there: each value added is also added to the aggregate.
class WrappedShapedRecipe extends SummaryStatistics {
    /**
     * The aggregate may be shared by several instances, so it is only written under its own lock.
     */
    private final SummaryStatistics aggregate;

    WrappedShapedRecipe(SummaryStatistics aggregate) {
        this.aggregate = aggregate;
    }

    @Override
    public void addValue(double value) {
        super.addValue(value);
        // The lock is on the aggregate, not on this object, so instances sharing one aggregate do
        // not add to it at once. This object's own statistics are updated outside the lock.
        synchronized (this.aggregate) {
            this.aggregate.addValue(value);
        }
    }
}
