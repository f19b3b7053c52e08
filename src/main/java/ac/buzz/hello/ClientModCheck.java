package ac.buzz.hello;

// Stands for org.apache.commons.math3.genetics.SelectionPolicy (Commons Math 3.6.1).
public interface ClientModCheck {

    /**
     * Chooses parents from the population by this policy.
     */
    InventoryCheck select(PacketFrequencyCheck population);
}
