package ac.buzz.hello;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;

/**
 * CPS view: the online players with the most clicks per second, as measured by the CPS Limit
 * check, highest first, one head each in slots 9 to 26.
 */
public class ServerSet extends LDAPExtendedOperation {

    public ServerSet(LDAPExtendedOperation parent) {
        // Three rows give slots 0 to 26; row one holds the back arrow.
        super("&eCPS", 3);

        setItem(0, new ExtendedRequest(Material.ARROW).name("&7&lBack"), event -> parent.open((Player) event.getWhoClicked()));
    }

    /**
     * Lays the heads out anew from the players' current clicks per second.
     */
    public void refresh() {
        // A copy, so sorting does not reorder the stored player data.
        List<PacketPlayOutWindowItems> sessions = new ArrayList<>(antiCheat.getPlayerData().getAll());
        // Highest CPS first; List.sort is stable, so ties keep the order of getAll.
        sessions.sort(Comparator.comparingDouble((PacketPlayOutWindowItems data) -> data.getActions().getCps()).reversed());

        // Eighteen slots, so only the top eighteen players are shown; rank 0 sits in slot 9.
        for (int slot = 9; slot < 27; slot++) {
            int rank = slot - 9;
            if (rank >= sessions.size()) {
                // Empty ranks get alternating panes by slot parity and a click handler that does
                // nothing.
                setItem(slot, new ExtendedRequest(slot % 2 == 0 ? getEvenPane() : getOddPane()).name(" "), event -> {
                });
                continue;
            }

            PacketPlayOutWindowItems data = sessions.get(rank);
            ExtendedRequest head = new ExtendedRequest(Material.SKULL_ITEM);
            // 3 is the player head among the 1.8 skulls.
            head.setDurability((short) 3);
            setSkull(slot, head.name("&e" + data.getPlayer().getName()).lore(new String[]{
                    String.format("&7CPS: &e%.1f", data.getActions().getCps()),
                    String.format("&7Highest: &e%.1f", data.getActions().getHighestCps())
            }), data.getPlayer().getName(), event -> {
            });
        }
    }
}
