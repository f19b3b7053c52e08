package ac.buzz.hello;

import java.util.List;
import java.util.function.Consumer;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.syronex.anticheat.check.Check;

/**
 * Checks menu: one item per registered check, 45 to a page. Left click turns a check on or off,
 * right click its punishment, shift click switches it between kick and ban. Each change goes to
 * the template check, to every player's copy and to checks.yml.
 */
public class CertPathSelector extends CRLSelector {

    public CertPathSelector(LDAPExtendedOperation parent) {
        this(parent, 0);
    }

    /**
     * The back arrow of a later page opens the page before it.
     */
    private CertPathSelector(LDAPExtendedOperation back, int page) {
        // Six rows: slots 0 to 44 hold checks, 45 the back arrow, 53 the next-page arrow.
        super("&eChecks", 6);

        List<Check> checks = antiCheat.getCheckRegistry().getTemplate().getAll();
        // Example: page 2 shows checks 90 to 134; the last page may be short.
        int from = page * 45;
        for (int index = from; index < Math.min(from + 45, checks.size()); index++) {
            Check check = checks.get(index);
            // Position within the page, 0 to 44.
            int slot = index - from;
            setItem(slot, item(check), event -> {
                boolean on;
                if (event.isShiftClick()) {
                    // Shift is tested first, so a shift right click switches the type and leaves
                    // punishing alone.
                    org.syronex.anticheat.check.Packet type = check.getPunishment().opposite();
                    change(check, "punish-type", type.name(), each -> each.setPunishment(type));
                    // A type switch always plays the pickup sound.
                    on = true;
                } else if (event.isRightClick()) {
                    on = !check.isPunishable();
                    change(check, "punish", on, each -> each.setPunishable(on));
                } else {
                    on = !check.isActive();
                    change(check, "enabled", on, each -> each.setActive(on));
                }
                // Redrawn from the check after the change, so name and lore show the new state.
                setItem(slot, item(check));

                if (isSoundsEnabled()) {
                    Player player = (Player) event.getWhoClicked();
                    player.playSound(player.getLocation(), on ? Sound.ORB_PICKUP : Sound.NOTE_BASS, 1f, 1f);
                }
            });
        }

        // Opens whatever menu was passed in: the parent on page 0, the page before on later ones.
        setItem(45, new ExtendedRequest(Material.ARROW).name("&7&lBack"), event -> back.open((Player) event.getWhoClicked()));
        if (checks.size() > from + 45) {
            // Every following page is built now, one per 45 checks; pages added later by new
            // checks do not appear.
            CertPathSelector next = new CertPathSelector(this, page + 1);
            setItem(53, new ExtendedRequest(Material.ARROW).name("&7&lNext page"), event -> next.open((Player) event.getWhoClicked()));
        }
    }

    private ExtendedRequest item(Check check) {
        return new ExtendedRequest(check.getViolationType().getIcon())
                .name((check.isActive() ? "&a" : "&c") + check.getDescription())
                .lore(new String[]{
                        check.isActive() ? "&7Enabled: &aYes" : "&7Enabled: &cNo",
                        check.isPunishable() ? "&7Punish: &aYes" : "&7Punish: &cNo",
                        "&7Punish VL: &e" + check.getPunishVl(),
                        "&7Punish type: &e" + check.getPunishment().name(),
                        "",
                        "&eLeft click &7to turn on or off",
                        "&eRight click &7to turn punishing on or off",
                        "&eShift click &7to switch between kick and ban"
                });
    }

    /**
     * Applies the change to the template check and to every player's check of the same class,
     * then stores the value under "<debug key>.<setting>" in checks.yml.
     */
    private void change(Check check, String setting, Object value, Consumer<Check> apply) {
        // The template is changed first, so item() redraws from the new value.
        apply.accept(check);
        antiCheat.getPlayerData().getAll().forEach(data -> {
            // Copies are found by class; players holding no check of that class are skipped.
            Check copy = (Check) data.getChecks().get(check.getClass());
            if (copy != null) {
                apply.accept(copy);
            }
        });

        NoPermissionException file = antiCheat.getConfigHandler().getChecks();
        // Only an option already in the file's list is set; an unknown key changes nothing, yet
        // the file is still saved.
        file.options.stream().filter(entry -> entry.getKey().equals(check.getDebugKey() + "." + setting))
                .forEach(entry -> entry.setValue(value));
        file.save();
    }
}
