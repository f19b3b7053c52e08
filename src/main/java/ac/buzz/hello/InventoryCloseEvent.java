package ac.buzz.hello;

/**
 * The two overloads differ only by the extra x0 before alpha.
 */
public interface InventoryCloseEvent extends BlockBreakEvent {
    double solve(int hash, TranslatableText location, double guard, double alpha, PlayerCommandPreprocessEvent listener);

    double solve(int hash, TranslatableText location, double guard, double x0, double alpha, PlayerCommandPreprocessEvent listener);
}
