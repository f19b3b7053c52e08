/*
 * Bukkit listener that passes inventory clicks to LDAPExtendedOperation holders and cancels them,
 * so items in those inventories stay in place.
 */
package ac.buzz.hello;

public class Region implements org.bukkit.event.Listener {
    @org.bukkit.event.EventHandler
    public void onInventoryClick(org.bukkit.event.inventory.InventoryClickEvent event) {
        // A click outside any inventory has no clicked inventory, so the view's inventory is used
        // instead.
        org.bukkit.inventory.Inventory inventory = event.getClickedInventory() != null ? event.getClickedInventory() : event.getInventory();
        if (inventory != null && inventory.getHolder() instanceof LDAPExtendedOperation) {
            ((LDAPExtendedOperation) inventory.getHolder()).click(event);
            event.setCancelled(true);
        } else if (event.getView().getTopInventory().getHolder() instanceof LDAPExtendedOperation) {
            // A click in the other inventory of such a view is blocked too, but it is not passed
            // to click.
            event.setCancelled(true);
        }
    }
}
