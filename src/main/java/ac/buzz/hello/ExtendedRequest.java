package ac.buzz.hello;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * A menu item built in steps: the display name and the lore take & colour codes.
 */
public class ExtendedRequest extends ItemStack {

    public ExtendedRequest(Material material) {
        super(material);
    }

    private ExtendedRequest(ExtendedRequest request) {
        // The copy has its own meta, so renaming or changing the lore of one leaves the other
        // unchanged.
        super(request);
    }

    /**
     * A copy with the same material, name and lore.
     */
    public ExtendedRequest copy() {
        return new ExtendedRequest(this);
    }

    public ExtendedRequest name(String name) {
        // getItemMeta gives a copy, so the change is lost without setItemMeta. For AIR the meta is
        // null and this throws.
        ItemMeta meta = this.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
        this.setItemMeta(meta);
        return this;
    }

    public ExtendedRequest lore(String[] lore) {
        ItemMeta meta = this.getItemMeta();
        // Replaces the whole lore. An empty array leaves an empty lore.
        meta.setLore(Arrays.stream(lore).map(line -> ChatColor.translateAlternateColorCodes('&', line))
                .collect(Collectors.toList()));
        this.setItemMeta(meta);
        return this;
    }
}
