package ac.buzz.hello;

/**
 * Both packet overloads return the same type as their argument.
 */
public interface NetworkInterface {
   Arrow packet(Arrow location);

   Villager packet(Villager vector);

   boolean packet();

   Villager nbt();
}
