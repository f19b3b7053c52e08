/*
 * Kinds of violation a check can report, each with a display title and an item icon from Bukkit's
 * Material enum. Check builds both its description and its debug key from the title, so changing a
 * title changes both strings and any debug lookups keyed on them.
 */
package org.syronex.anticheat.check;

import org.bukkit.Material;

public enum Violation {
    AUTO_CLICKER("Auto Clicker", Material.DIAMOND_SWORD),
    AIM_ASSIST("Aim Assist", Material.DIAMOND_SWORD),
    BAD_PACKETS("Bad Packets", Material.DIODE),
    FAST_BREAK("Fast Break", Material.DIAMOND_PICKAXE),
    FLY("Fly", Material.FEATHER),
    JESUS("Jesus", Material.WATER_BUCKET),
    KILL_AURA("Kill Aura", Material.DIAMOND_SWORD),
    /**
     * The title here is "Range", so descriptions and debug keys for these checks use "Range", not
     * "Reach".
     */
    REACH("Range", Material.DIAMOND_SWORD),
    SCAFFOLD("Scaffold", Material.STONE),
    SPEED("Speed", Material.SUGAR),
    TIMER("Timer", Material.DIODE),
    VELOCITY("Velocity", Material.ANVIL),
    W_TAP("W Tap", Material.DIAMOND_SWORD),
    CHEST_STEALER("Chest Stealer", Material.CHEST),
    ;

    private final String title;
    private final Material icon;

    public String getTitle() {
        return title;
    }

    public Material getIcon() {
        return icon;
    }

    private Violation(String title, Material icon) {
        this.title = title;
        this.icon = icon;
    }
}
