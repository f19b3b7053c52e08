package ac.buzz.hello;

/**
 * The two overloads differ only by the extra startValue before allowedSolution.
 */
public interface InventoryCloseEvent extends BlockBreakEvent {
    double solve(int maxEval, TranslatableText f, double min, double max, PlayerCommandPreprocessEvent allowedSolution);

    double solve(int maxEval, TranslatableText f, double min, double max, double startValue, PlayerCommandPreprocessEvent allowedSolution);
}
