/*
 * Gives callers one entry point into the AntiCheat singleton. Checks are found by a
 * case-insensitive match of the name against getDebugKey() in the registry template. Global
 * autoban and setback flags are read or written through the settings. Per-player exemption, alerts
 * and click rates are reached through player data or the violation handler. Each lookup rescans
 * the template list on every call, and a change to a check's enabled state or punish-vl is also
 * pushed to every player's copy of that check, matched by description.
 */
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
     * Uses the first check whose getDebugKey() matches, ignoring case. An unknown name gives false.
     */
    public boolean isEnabled(String checkName) {
        // With a null checkName and a non-empty template list, equalsIgnoreCase throws
        // NullPointerException on the first check.
        for (Check check : (List<Check>) AntiCheat.getInstance().getCheckRegistry().getTemplate().getAll()) {
            if (checkName.equalsIgnoreCase(check.getDebugKey())) {
                return check.isActive();
            }
        }

        return false;
    }

    public int getPunishVl(String checkName) {
        for (Check check : (List<Check>) AntiCheat.getInstance().getCheckRegistry().getTemplate().getAll()) {
            if (checkName.equalsIgnoreCase(check.getDebugKey())) {
                return check.getPunishVl();
            }
        }

        // Unknown names return -1, the same value hasPunishVl treats as having no punish-vl. From
        // this value alone, a caller cannot tell an unknown name from a check set to -1.
        return -1;
    }

    /**
     * True only when a matching check reports a punish-vl other than -1. An unknown name gives false.
     */
    public boolean hasPunishVl(String checkName) {
        for (Check check : (List<Check>) AntiCheat.getInstance().getCheckRegistry().getTemplate().getAll()) {
            if (checkName.equalsIgnoreCase(check.getDebugKey())) {
                return check.getPunishVl() != -1;
            }
        }

        return false;
    }

    public boolean isAutobanEnabled() {
        // The setting's value is cast to Boolean and unboxed, so a null value would throw
        // NullPointerException here.
        return (Boolean) AntiCheat.getInstance().getConfigHandler().getSettings().getAutoban().getValue();
    }

    public boolean isSetbackEnabled() {
        return (Boolean) AntiCheat.getInstance().getConfigHandler().getSettings().getSetback().getValue();
    }

    public boolean isExempt(UUID uuid) {
        // Bukkit.getPlayer returns null when no online player has this UUID, and that null is what
        // reaches the player-data lookup.
        return AntiCheat.getInstance().getPlayerData().get(Bukkit.getPlayer(uuid)).isExempt();
    }

    public boolean isExempt(Player player) {
        return AntiCheat.getInstance().getPlayerData().get(player).isExempt();
    }

    public boolean hasAlerts(UUID uuid) {
        // Alerts are looked up by UUID directly, without first resolving a Player, unlike the
        // exemption and click-rate overloads.
        return AntiCheat.getInstance().getViolationHandler().hasAlerts(uuid);
    }

    public boolean hasAlerts(Player player) {
        return AntiCheat.getInstance().getViolationHandler().hasAlerts(player.getUniqueId());
    }

    public double getCps(UUID uuid) {
        return AntiCheat.getInstance().getPlayerData().get(Bukkit.getPlayer(uuid)).getActions().getCps();
    }

    public double getCps(Player player) {
        return AntiCheat.getInstance().getPlayerData().get(player).getActions().getCps();
    }

    public double getHighestCps(UUID uuid) {
        return AntiCheat.getInstance().getPlayerData().get(Bukkit.getPlayer(uuid)).getActions().getHighestCps();
    }

    public double getHighestCps(Player player) {
        return AntiCheat.getInstance().getPlayerData().get(player).getActions().getHighestCps();
    }

    /**
     * This writes a global setting and persists it with save() before rebuilding menus once.
     */
    public void setAutobanEnabled(boolean enabled) {
        AntiCheat object = AntiCheat.getInstance();
        object.getConfigHandler().getSettings().getAutoban().setValue(Boolean.valueOf(enabled));
        object.getConfigHandler().getSettings().save();
        object.rebuildMenus();
    }

    public void setSetbackEnabled(boolean enabled) {
        AntiCheat object = AntiCheat.getInstance();
        object.getConfigHandler().getSettings().getSetback().setValue(Boolean.valueOf(enabled));
        object.getConfigHandler().getSettings().save();
        object.rebuildMenus();
    }

    /**
     * The loop does not stop at the first match, so every check with this name is updated. Each
     * update covers the listed check, the check looked up by its class, and every per-player check
     * with the same getDescription(). rebuildMenus() then runs once per match.
     */
    public void setEnabled(String checkName, boolean enabled) {
        for (Check check : (List<Check>) AntiCheat.getInstance().getCheckRegistry().getTemplate().getAll()) {
            if (checkName.equalsIgnoreCase(check.getDebugKey())) {
                check.setActive(enabled);
                ((Check) AntiCheat.getInstance().getCheckRegistry().getTemplate().get(check.getClass())).setActive(enabled);
                Iterator iterator = AntiCheat.getInstance().getPlayerData().getAll().iterator();
                while (iterator.hasNext()) {
                    PacketPlayOutWindowItems data = (PacketPlayOutWindowItems) iterator.next();
                    for (Check playerCheck : (List<Check>) data.getChecks().getAll()) {
                        // Per-player checks are matched by description, not by debug key, so every
                        // per-player check sharing this description changes, whatever its own
                        // debug key.
                        if (playerCheck.getDescription().equalsIgnoreCase(check.getDescription())) {
                            playerCheck.setActive(enabled);
                        }
                    }
                }
                AntiCheat.getInstance().rebuildMenus();
            }
        }
    }

    public void setPunishVl(String checkName, int punishVl) {
        // Mirrors setEnabled for punish-vl. Every matching check, the check found by its class,
        // and each per-player check with the same description get the new value, with one menu
        // rebuild per match. No save() call is made here, unlike in the autoban and setback
        // setters.
        for (Check check : (List<Check>) AntiCheat.getInstance().getCheckRegistry().getTemplate().getAll()) {
            if (checkName.equalsIgnoreCase(check.getDebugKey())) {
                check.setPunishVl(punishVl);
                ((Check) AntiCheat.getInstance().getCheckRegistry().getTemplate().get(check.getClass())).setPunishVl(punishVl);
                Iterator iterator = AntiCheat.getInstance().getPlayerData().getAll().iterator();
                while (iterator.hasNext()) {
                    PacketPlayOutWindowItems data = (PacketPlayOutWindowItems) iterator.next();
                    for (Check playerCheck : (List<Check>) data.getChecks().getAll()) {
                        if (playerCheck.getDescription().equalsIgnoreCase(check.getDescription())) {
                            playerCheck.setPunishVl(punishVl);
                        }
                    }
                }
                AntiCheat.getInstance().rebuildMenus();
            }
        }
    }

    public void setExempt(UUID uuid, boolean exempt) {
        // As with isExempt(UUID), an offline UUID gives a null from Bukkit.getPlayer, which is
        // passed on to the player-data lookup.
        AntiCheat.getInstance().getPlayerData().get(Bukkit.getPlayer(uuid)).setExempt(exempt);
    }

    public void setExempt(Player player, boolean exempt) {
        AntiCheat.getInstance().getPlayerData().get(player).setExempt(exempt);
    }

    /**
     * The alerts flag is keyed by UUID; the Player overload passes getUniqueId().
     */
    public void setAlerts(UUID uuid, boolean alerts) {
        AntiCheat.getInstance().getViolationHandler().setAlerts(uuid, alerts);
    }

    public void setAlerts(Player player, boolean alerts) {
        AntiCheat.getInstance().getViolationHandler().setAlerts(player.getUniqueId(), alerts);
    }
}
