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
        for (Check check : (List<Check>) AntiCheat.distance().state().vector().packet()) {
            if (checkName.equalsIgnoreCase(check.direction())) {
                return check.state();
            }
        }

        return false;
    }

    /**
     * Returns -1 when no check matches.
     */
    public int nbt(String checkName) {
        for (Check check : (List<Check>) AntiCheat.distance().state().vector().packet()) {
            if (checkName.equalsIgnoreCase(check.direction())) {
                return check.mode();
            }
        }

        return -1;
    }

    /**
     * True only when a matching check reports a mode other than -1. An unknown name gives false.
     */
    public boolean vector(String checkName) {
        for (Check check : (List<Check>) AntiCheat.distance().state().vector().packet()) {
            if (checkName.equalsIgnoreCase(check.direction())) {
                return check.mode() != -1;
            }
        }

        return false;
    }

    /**
     * The cast unboxes the result, so a null value throws NullPointerException.
     */
    public boolean packet() {
        return (Boolean) AntiCheat.distance().version().violation().violation().nbt();
    }

    public boolean nbt() {
        return (Boolean) AntiCheat.distance().version().violation().uuid().nbt();
    }

    /**
     * Bukkit.getPlayer returns null for a player who is not online, and that null is passed on as
     * is.
     */
    public boolean packet(UUID uuid) {
        return AntiCheat.distance().effect().nbt(Bukkit.getPlayer(uuid)).state();
    }

    public boolean packet(Player player) {
        return AntiCheat.distance().effect().nbt(player).state();
    }

    public boolean nbt(UUID uuid) {
        return AntiCheat.distance().potion().packet(uuid);
    }

    public boolean nbt(Player player) {
        return AntiCheat.distance().potion().packet(player.getUniqueId());
    }

    public double vector(UUID uuid) {
        return AntiCheat.distance().effect().nbt(Bukkit.getPlayer(uuid)).uuid().location();
    }

    public double vector(Player player) {
        return AntiCheat.distance().effect().nbt(player).uuid().location();
    }

    public double violation(UUID uuid) {
        return AntiCheat.distance().effect().nbt(Bukkit.getPlayer(uuid)).uuid().violation();
    }

    public double violation(Player player) {
        return AntiCheat.distance().effect().nbt(player).uuid().violation();
    }

    /**
     * The value is stored before the two follow-up calls, so those calls see the new setting.
     */
    public void packet(boolean alerts) {
        AntiCheat object = AntiCheat.distance();
        object.version().violation().violation().packet(Boolean.valueOf(alerts));
        object.version().violation().nbt();
        object.violation();
    }

    public void nbt(boolean log) {
        AntiCheat object = AntiCheat.distance();
        object.version().violation().uuid().packet(Boolean.valueOf(log));
        object.version().violation().nbt();
        object.violation();
    }

    /**
     * The loop does not stop at the first match, so every check with this name is updated. Each
     * update covers the listed check, the check looked up by its class, and every per-player check
     * with the same task(). violation() then runs once per match.
     */
    public void packet(String checkName, boolean allowed) {
        for (Check check : (List<Check>) AntiCheat.distance().state().vector().packet()) {
            if (checkName.equalsIgnoreCase(check.direction())) {
                check.packet(allowed);
                ((Check) AntiCheat.distance().state().vector().packet(check.getClass())).packet(allowed);
                // Each element is cast to PacketPlayOutWindowItems, so any other element type
                // throws ClassCastException.
                Iterator iterator = AntiCheat.distance().effect().packet().iterator();
                while (iterator.hasNext()) {
                    PacketPlayOutWindowItems data = (PacketPlayOutWindowItems) iterator.next();
                    for (Check playerCheck : (List<Check>) data.motion().packet()) {
                        if (playerCheck.task().equalsIgnoreCase(check.task())) {
                            playerCheck.packet(allowed);
                        }
                    }
                }
                AntiCheat.distance().violation();
            }
        }
    }

    /**
     * Same update pattern as the boolean overload, applied to the int value.
     */
    public void packet(String checkName, int setback) {
        for (Check check : (List<Check>) AntiCheat.distance().state().vector().packet()) {
            if (checkName.equalsIgnoreCase(check.direction())) {
                check.packet(setback);
                ((Check) AntiCheat.distance().state().vector().packet(check.getClass())).packet(setback);
                Iterator iterator = AntiCheat.distance().effect().packet().iterator();
                while (iterator.hasNext()) {
                    PacketPlayOutWindowItems data = (PacketPlayOutWindowItems) iterator.next();
                    for (Check playerCheck : (List<Check>) data.motion().packet()) {
                        if (playerCheck.task().equalsIgnoreCase(check.task())) {
                            playerCheck.packet(setback);
                        }
                    }
                }
                AntiCheat.distance().violation();
            }
        }
    }

    public void packet(UUID uuid, boolean bypass) {
        AntiCheat.distance().effect().nbt(Bukkit.getPlayer(uuid)).packet(bypass);
    }

    public void packet(Player player, boolean bypass) {
        AntiCheat.distance().effect().nbt(player).packet(bypass);
    }

    /**
     * The learn flag is keyed by UUID; the Player overload passes getUniqueId().
     */
    public void nbt(UUID uuid, boolean learn) {
        AntiCheat.distance().potion().packet(uuid, learn);
    }

    public void nbt(Player player, boolean learn) {
        AntiCheat.distance().potion().packet(player.getUniqueId(), learn);
    }
}
