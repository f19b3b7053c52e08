package ac.buzz.hello;

// Stands for org.apache.commons.math3.optim.OptimizationData (Commons Math 3.6.1), a marker.
public interface CraftPotionRecipe extends org.apache.commons.math3.optim.OptimizationData {
}
