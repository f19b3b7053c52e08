package ac.buzz.hello;

public interface RegenCheck {

    /**
     * Builds an InventoryCheck from a prior and a codomain NoFallCheck.
     */
    InventoryCheck crossover(
            NoFallCheck prior,
            NoFallCheck codomain);

}
