package ac.buzz.hello;

public interface RegenCheck {

    /**
     * Builds an InventoryCheck from a first and a second NoFallCheck.
     */
    InventoryCheck crossover(
            NoFallCheck first,
            NoFallCheck second);

}
