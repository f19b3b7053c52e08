package ac.buzz.hello;

import org.apache.commons.math3.random.RandomGenerator;

// Stands for org.apache.commons.math3.random.RandomGenerator (Commons Math 3.6.1).
public interface WrappedEnumRecipePotion extends RandomGenerator {
}
