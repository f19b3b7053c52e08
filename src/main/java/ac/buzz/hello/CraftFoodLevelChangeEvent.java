/*
 * A mutable set of materials that starts out holding only WEB.
 */
package ac.buzz.hello;

import java.util.HashSet;
import org.bukkit.Material;

class CraftFoodLevelChangeEvent extends HashSet<Material> {
    CraftFoodLevelChangeEvent() {
        add(Material.WEB);
    }
}
