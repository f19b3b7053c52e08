/*
 * Builds a settings menu with a back button at slot 0 and toggle buttons at slots 10, 12 and 14
 * for the setback, autoban and autokick settings. The three setting objects are fetched once in
 * the constructor and captured by the click handlers, so every click flips the same object. Each
 * handler negates the Boolean value, redraws its slot from the new value, calls save() on the
 * settings, and then may play a sound chosen from the new value.
 */
package ac.buzz.hello;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Policy extends LDAPExtendedOperation {

    /**
     * The menu this one was opened from; the back-button handler captures the constructor
     * argument, which is the same object.
     */
    private final LDAPExtendedOperation parent;

    public Policy(LDAPExtendedOperation parent) {
        super("&eSettings", 3);

        this.parent = parent;

        // Every later click reads and writes these three objects directly; the handlers call
        // getSettings() again only to reach save().
        ContextNotEmptyException setbacks = antiCheat.getConfigHandler().getSettings().getSetback();
        ContextNotEmptyException autobans = antiCheat.getConfigHandler().getSettings().getAutoban();
        ContextNotEmptyException autokicks = antiCheat.getConfigHandler().getSettings().getAutokick();

        // back arrow
        setItem(0, new ExtendedRequest(Material.ARROW).name("&7&lBack"), event -> parent.open((Player) event.getWhoClicked()));
        // getValue() must hold a Boolean: any other type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        setItem(10,
                new ExtendedRequest(((Boolean) setbacks.getValue()) ? Material.EMERALD : Material.REDSTONE)
                        .name(((Boolean) setbacks.getValue()) ? "&7Setbacks: &aEnabled" : "&7Setbacks: &cDisabled"), event -> {
            // Negates the stored value: true becomes false, and the redraw below then shows
            // REDSTONE with "&7Setbacks: &cDisabled".
            setbacks.setValue(!((Boolean) setbacks.getValue()));
            // Rebuilds the item from the value just written, because the item built at
            // construction reflects only the value at that time.
            setItem(10, new ExtendedRequest(((Boolean) setbacks.getValue()) ? Material.EMERALD : Material.REDSTONE)
                    .name(((Boolean) setbacks.getValue()) ? "&7Setbacks: &aEnabled" : "&7Setbacks: &cDisabled"));

            // save() comes after setValue, so the value written is the flipped one.
            antiCheat.getConfigHandler().getSettings().save();
            // The sound plays only when isSoundsEnabled() is true: orb pickup after enabling, bass note
            // after disabling.
            if (isSoundsEnabled()) {
                // Read after the flip rather than before, so this is the state just saved.
                boolean enabled = (Boolean) setbacks.getValue();
                Player player = (Player) event.getWhoClicked();
                if (enabled) {
                    player.playSound(player.getLocation(), Sound.ORB_PICKUP, 1f, 1f);
                } else {
                    player.playSound(player.getLocation(), Sound.NOTE_BASS, 1f, 1f);
                }
            }
        });
        // Same toggle order as slot 10: write, redraw slot 12, call save(), then the sound.
        setItem(12,
                new ExtendedRequest(((Boolean) autobans.getValue()) ? Material.REDSTONE_TORCH_ON : Material.PAPER)
                        .name(((Boolean) autobans.getValue()) ? "&7Autobans: &aEnabled" : "&7Autobans: &cDisabled"), event -> {
            autobans.setValue(!((Boolean) autobans.getValue()));
            setItem(12, new ExtendedRequest(((Boolean) autobans.getValue()) ? Material.REDSTONE_TORCH_ON : Material.PAPER)
                    .name(((Boolean) autobans.getValue()) ? "&7Autobans: &aEnabled" : "&7Autobans: &cDisabled"));
            antiCheat.getConfigHandler().getSettings().save();
            if (isSoundsEnabled()) {
                boolean enabled = (Boolean) autobans.getValue();
                Player player = (Player) event.getWhoClicked();
                if (enabled) {
                    player.playSound(player.getLocation(), Sound.ORB_PICKUP, 1f, 1f);
                } else {
                    player.playSound(player.getLocation(), Sound.NOTE_BASS, 1f, 1f);
                }
            }
        });

        // Autokicks show FIREBALL when enabled and CLAY_BALL when disabled; the handler keeps the
        // same write, redraw, save and sound order as the other two toggles.
        setItem(14,
                new ExtendedRequest(((Boolean) autokicks.getValue()) ? Material.FIREBALL : Material.CLAY_BALL)
                        .name(((Boolean) autokicks.getValue()) ? "&7Autokicks: &aEnabled" : "&7Autokicks: &cDisabled"), event -> {
            autokicks.setValue(!((Boolean) autokicks.getValue()));
            setItem(14, new ExtendedRequest(((Boolean) autokicks.getValue()) ? Material.FIREBALL : Material.CLAY_BALL)
                    .name(((Boolean) autokicks.getValue()) ? "&7Autokicks: &aEnabled" : "&7Autokicks: &cDisabled"));
            antiCheat.getConfigHandler().getSettings().save();
            if (isSoundsEnabled()) {
                boolean enabled = (Boolean) autokicks.getValue();
                Player player = (Player) event.getWhoClicked();
                if (enabled) {
                    player.playSound(player.getLocation(), Sound.ORB_PICKUP, 1f, 1f);
                } else {
                    player.playSound(player.getLocation(), Sound.NOTE_BASS, 1f, 1f);
                }
            }
        });
    }

}
