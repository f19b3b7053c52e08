package ac.buzz.hello;

/**
 * A component created at enable. Nothing reads from it.
 */
public class CraftingInventory {
}
