package ac.buzz.hello;

// Stands for org.apache.commons.math3.geometry.partitioning.SubHyperplane.SplitSubHyperplane (Commons Math 3.6.1).
public class AbstractList {
    private final AbstractCollection plus;
    private final AbstractCollection minus;

    public AbstractList(AbstractCollection plus, AbstractCollection minus) {
        this.plus = plus;
        this.minus = minus;
    }

    public AbstractCollection packet() {
        return this.plus;
    }

    public AbstractCollection nbt() {
        return this.minus;
    }

    public AbstractMap vector() {
        boolean hasPlus = this.plus != null && !this.plus.nbt();
        boolean hasMinus = this.minus != null && !this.minus.nbt();
        if (hasPlus) {
            return hasMinus ? AbstractMap.BOTH : AbstractMap.PLUS;
        }
        return hasMinus ? AbstractMap.MINUS : AbstractMap.HYPER;
    }
}
