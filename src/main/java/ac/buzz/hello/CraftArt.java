package ac.buzz.hello;

// Stands for org.apache.commons.math3.optim.nonlinear.scalar.GoalType (Commons Math 3.6.1).
public enum CraftArt implements CraftPotionRecipe {
    MAXIMIZE,
    MINIMIZE
}
