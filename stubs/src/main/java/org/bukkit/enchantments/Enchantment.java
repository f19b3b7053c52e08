// Stand-in for the host: Bukkit 1.8.8 API (with the 1.8 enchantment id).
package org.bukkit.enchantments;

/**
 * Compares by identity here; Bukkit's Enchantment compares by id.
 */
public class Enchantment {
    public static final Enchantment DEPTH_STRIDER = new Enchantment(8, "DEPTH_STRIDER");

    private final int id;
    private final String name;

    protected Enchantment(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return "Enchantment[" + this.id + ", " + this.name + "]";
    }
}
