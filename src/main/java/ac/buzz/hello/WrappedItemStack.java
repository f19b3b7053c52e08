package ac.buzz.hello;

import org.apache.commons.math3.random.Well19937c;

// Stands for org.apache.commons.math3.random.Well19937c (Commons Math 3.6.1).
public class WrappedItemStack extends Well19937c implements WrappedEnumRecipePotion {
}
