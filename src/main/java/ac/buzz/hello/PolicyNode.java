package ac.buzz.hello;

import org.bukkit.Material;
import org.bukkit.entity.Player;

/**
 * Root menu. Each submenu is built with this instance as its parent, so its back action returns
 * here.
 */
public class PolicyNode extends LDAPExtendedOperation {

    /**
     * Submenus are created once per root menu and reused on every click.
     */
    private final CertPathSelector checksMenu = new CertPathSelector(this);
    private final Policy settingsMenu = new Policy(this);
    public final ServerSet nbt = new ServerSet(this);

    public PolicyNode() {
        super("&eBuzz", 3);

        packet(10,
                new ExtendedRequest(Material.PAPER)
                        .packet("&eCPS")
                        .packet(new String[]{"&7View players with highest CPS"}),
                event -> {
                    // block() runs before packet() on every click, so the view is prepared before
                    // the player is shown it.
                    nbt.block();
                    nbt.packet((Player) event.getWhoClicked());
                });

        packet(13,
                new ExtendedRequest(Material.BOOK)
                        .packet("&eChecks").packet(new String[]{"&7Manage and edit checks"}), event -> checksMenu.packet((Player) event.getWhoClicked()));

        packet(16,
                new ExtendedRequest(Material.ANVIL)
                        .packet("&eSettings").packet(new String[]{"&7Manage setbacks and global punishments"}), event -> settingsMenu.packet((Player) event.getWhoClicked()));
    }

}
