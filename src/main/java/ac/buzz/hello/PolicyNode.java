/*
 * Builds the top menu with three buttons: slot 10 opens the CPS view, slot 13 the checks menu and
 * slot 16 the settings menu, each for the clicking player.
 */
package ac.buzz.hello;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class PolicyNode extends LDAPExtendedOperation {

    /**
     * Field initializers run after super(...) and before the setItem calls, so each submenu is
     * built with this menu as its parent, and every click reuses these same instances.
     */
    private final CertPathSelector checksMenu = new CertPathSelector(this);
    private final Policy settingsMenu = new Policy(this);
    public final ServerSet cpsMenu = new ServerSet(this);

    public PolicyNode() {
        super("&eBuzz", 3);

        setItem(10,
                new ExtendedRequest(Material.PAPER)
                        .name("&eCPS")
                        .lore(new String[]{"&7View players with highest CPS"}),
                event -> {
                    // refresh() runs before open() on every click, so the view is prepared before
                    // the player is shown it.
                    cpsMenu.refresh();
                    cpsMenu.open((Player) event.getWhoClicked());
                });

        setItem(13,
                new ExtendedRequest(Material.BOOK)
                        .name("&eChecks").lore(new String[]{"&7Manage and edit checks"}), event -> checksMenu.open((Player) event.getWhoClicked()));

        setItem(16,
                new ExtendedRequest(Material.ANVIL)
                        .name("&eSettings").lore(new String[]{"&7Manage setbacks and global punishments"}), event -> settingsMenu.open((Player) event.getWhoClicked()));
    }

}
