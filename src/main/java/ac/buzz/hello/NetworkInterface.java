package ac.buzz.hello;

/**
 * Both packet overloads return the same type as their argument.
 */
public interface NetworkInterface {
   Arrow solve(Arrow location);

   Villager solve(Villager vector);

   boolean isNonSingular();

   Villager getInverse();
}
