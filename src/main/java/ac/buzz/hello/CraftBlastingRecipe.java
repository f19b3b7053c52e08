package ac.buzz.hello;

// Stands for org.apache.commons.math3.optim.ConvergenceChecker (Commons Math 3.6.1).
public interface CraftBlastingRecipe<PAIR> {

    boolean converged(int iteration, PAIR previous, PAIR current);
}
