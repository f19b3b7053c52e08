package ac.buzz.hello;

// Stands for org.apache.commons.math3.geometry.partitioning.SubHyperplane (Commons Math 3.6.1).
public interface AbstractCollection {
    AbstractCollection distance();

    BigInteger location();

    boolean nbt();

    AbstractList packet(BigInteger hyperplane);

    AbstractCollection nbt(AbstractCollection other);
}
