package ac.buzz.hello;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.syronex.anticheat.AntiCheat;
import org.syronex.anticheat.check.Check;

public class WrappedHandle {
    /**
     * Uses the first check whose direction() matches, ignoring case. An unknown name gives false.
     */
    public boolean packet(String checkName) {
        for (Check check : (List<Check>) AntiCheat.getInstance().getCheckRegistry().getTemplate().getAll()) {
            if (checkName.equalsIgnoreCase(check.getDebugKey())) {
                return check.isActive();
            }
        }

        return false;
    }

    /**
     * Returns -1 when no check matches.
     */
    public int nbt(String checkName) {
        for (Check check : (List<Check>) AntiCheat.getInstance().getCheckRegistry().getTemplate().getAll()) {
            if (checkName.equalsIgnoreCase(check.getDebugKey())) {
                return check.getPunishVl();
            }
        }

        return -1;
    }

    /**
     * True only when a matching check reports a mode other than -1. An unknown name gives false.
     */
    public boolean vector(String checkName) {
        for (Check check : (List<Check>) AntiCheat.getInstance().getCheckRegistry().getTemplate().getAll()) {
            if (checkName.equalsIgnoreCase(check.getDebugKey())) {
                return check.getPunishVl() != -1;
            }
        }

        return false;
    }

    /**
     * The cast unboxes the result, so a null value throws NullPointerException.
     */
    public boolean packet() {
        return (Boolean) AntiCheat.getInstance().getConfigHandler().getSettings().getAutoban().getValue();
    }

    public boolean nbt() {
        return (Boolean) AntiCheat.getInstance().getConfigHandler().getSettings().getSetback().getValue();
    }

    /**
     * Bukkit.getPlayer returns null for a player who is not online, and that null is passed on as
     * is.
     */
    public boolean packet(UUID uuid) {
        return AntiCheat.getInstance().getPlayerData().get(Bukkit.getPlayer(uuid)).isExempt();
    }

    public boolean packet(Player player) {
        return AntiCheat.getInstance().getPlayerData().get(player).isExempt();
    }

    public boolean nbt(UUID uuid) {
        return AntiCheat.getInstance().getViolationHandler().hasAlerts(uuid);
    }

    public boolean nbt(Player player) {
        return AntiCheat.getInstance().getViolationHandler().hasAlerts(player.getUniqueId());
    }

    public double vector(UUID uuid) {
        return AntiCheat.getInstance().getPlayerData().get(Bukkit.getPlayer(uuid)).getActions().getCps();
    }

    public double vector(Player player) {
        return AntiCheat.getInstance().getPlayerData().get(player).getActions().getCps();
    }

    public double violation(UUID uuid) {
        return AntiCheat.getInstance().getPlayerData().get(Bukkit.getPlayer(uuid)).getActions().getHighestCps();
    }

    public double violation(Player player) {
        return AntiCheat.getInstance().getPlayerData().get(player).getActions().getHighestCps();
    }

    /**
     * The value is stored before the two follow-up calls, so those calls see the new setting.
     */
    public void packet(boolean alerts) {
        AntiCheat object = AntiCheat.getInstance();
        object.getConfigHandler().getSettings().getAutoban().setValue(Boolean.valueOf(alerts));
        object.getConfigHandler().getSettings().save();
        object.rebuildMenus();
    }

    public void nbt(boolean log) {
        AntiCheat object = AntiCheat.getInstance();
        object.getConfigHandler().getSettings().getSetback().setValue(Boolean.valueOf(log));
        object.getConfigHandler().getSettings().save();
        object.rebuildMenus();
    }

    /**
     * The loop does not stop at the first match, so every check with this name is updated. Each
     * update covers the listed check, the check looked up by its class, and every per-player check
     * with the same task(). violation() then runs once per match.
     */
    public void packet(String checkName, boolean allowed) {
        for (Check check : (List<Check>) AntiCheat.getInstance().getCheckRegistry().getTemplate().getAll()) {
            if (checkName.equalsIgnoreCase(check.getDebugKey())) {
                check.setActive(allowed);
                ((Check) AntiCheat.getInstance().getCheckRegistry().getTemplate().get(check.getClass())).setActive(allowed);
                // Each element is cast to PacketPlayOutWindowItems, so any other element type
                // throws ClassCastException.
                Iterator iterator = AntiCheat.getInstance().getPlayerData().getAll().iterator();
                while (iterator.hasNext()) {
                    PacketPlayOutWindowItems data = (PacketPlayOutWindowItems) iterator.next();
                    for (Check playerCheck : (List<Check>) data.getChecks().getAll()) {
                        if (playerCheck.getDescription().equalsIgnoreCase(check.getDescription())) {
                            playerCheck.setActive(allowed);
                        }
                    }
                }
                AntiCheat.getInstance().rebuildMenus();
            }
        }
    }

    /**
     * Same update pattern as the boolean overload, applied to the int value.
     */
    public void packet(String checkName, int setback) {
        for (Check check : (List<Check>) AntiCheat.getInstance().getCheckRegistry().getTemplate().getAll()) {
            if (checkName.equalsIgnoreCase(check.getDebugKey())) {
                check.setPunishVl(setback);
                ((Check) AntiCheat.getInstance().getCheckRegistry().getTemplate().get(check.getClass())).setPunishVl(setback);
                Iterator iterator = AntiCheat.getInstance().getPlayerData().getAll().iterator();
                while (iterator.hasNext()) {
                    PacketPlayOutWindowItems data = (PacketPlayOutWindowItems) iterator.next();
                    for (Check playerCheck : (List<Check>) data.getChecks().getAll()) {
                        if (playerCheck.getDescription().equalsIgnoreCase(check.getDescription())) {
                            playerCheck.setPunishVl(setback);
                        }
                    }
                }
                AntiCheat.getInstance().rebuildMenus();
            }
        }
    }

    public void packet(UUID uuid, boolean bypass) {
        AntiCheat.getInstance().getPlayerData().get(Bukkit.getPlayer(uuid)).setExempt(bypass);
    }

    public void packet(Player player, boolean bypass) {
        AntiCheat.getInstance().getPlayerData().get(player).setExempt(bypass);
    }

    /**
     * The learn flag is keyed by UUID; the Player overload passes getUniqueId().
     */
    public void nbt(UUID uuid, boolean learn) {
        AntiCheat.getInstance().getViolationHandler().setAlerts(uuid, learn);
    }

    public void nbt(Player player, boolean learn) {
        AntiCheat.getInstance().getViolationHandler().setAlerts(player.getUniqueId(), learn);
    }
}
