package ac.buzz.hello;

// Stands for org.apache.commons.math3.random.RandomVectorGenerator (Commons Math 3.6.1).
public interface WrappedEnumRecipeLoom extends org.apache.commons.math3.random.RandomVectorGenerator {
}
