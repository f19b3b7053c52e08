/*
 * Holds the two pieces a split produces, the plus side and the minus side, either of which may be
 * null, and reports the split's outcome from which pieces are non-empty.
 */
package ac.buzz.hello;

import org.apache.commons.math3.geometry.partitioning.Side;

// Stands for org.apache.commons.math3.geometry.partitioning.SubHyperplane.SplitSubHyperplane (Commons Math 3.6.1).
public class AbstractList {
    private final AbstractCollection plus;
    private final AbstractCollection minus;

    public AbstractList(AbstractCollection plus, AbstractCollection minus) {
        this.plus = plus;
        this.minus = minus;
    }

    public AbstractCollection getPlus() {
        return this.plus;
    }

    public AbstractCollection getMinus() {
        return this.minus;
    }

    /**
     * A null piece and an empty piece both count as absent; with both absent the part lies in the
     * splitting hyperplane, and, for example, an empty plus with a non-empty minus gives MINUS.
     */
    public Side getSide() {
        boolean hasPlus = this.plus != null && !this.plus.isEmpty();
        boolean hasMinus = this.minus != null && !this.minus.isEmpty();
        if (hasPlus) {
            return hasMinus ? Side.BOTH : Side.PLUS;
        }
        return hasMinus ? Side.MINUS : Side.HYPER;
    }
}
