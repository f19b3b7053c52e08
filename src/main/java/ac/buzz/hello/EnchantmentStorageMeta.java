package ac.buzz.hello;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.syronex.anticheat.AntiCheat;
import org.syronex.anticheat.check.Check;

/**
 * Where the violations of the checks go: alerts to the players that have them on, the kick or ban
 * of a check at its punish-vl, the log file, and whether a player has a check's debug lines on.
 */
public class EnchantmentStorageMeta {

    /**
     * A concurrent set, so alert can stream over it while setAlerts changes it, without a
     * ConcurrentModificationException.
     */
    private final Set<UUID> alerts = ConcurrentHashMap.newKeySet();

    /**
     * A violation was added (the check already skipped exempt players and disabled checks).
     */
    public void handleViolation(Check check, String message) {
        // Every violation is alerted, including the one that leads to the punishment.
        alert(check, message);

        if (check.isViolating()) {
            punish(check);
        }
    }

    /**
     * Kicks the player with the given reason whatever the punish settings; broadcast also alerts
     * the staff.
     */
    public void kick(Check check, String reason, boolean broadcast) {
        PacketPlayOutWindowItems data = check.getSession();
        // A punished player is already exempt, so the same player is never kicked twice through
        // here.
        if (data.isExempt() || !check.isActive()) {
            return;
        }

        if (broadcast) {
            // The reason shows as the Debug line of the hover.
            alert(check, reason);
        }
        log(check, reason);
        data.kick(reason);
    }

    /**
     * Appends the entry to logs.txt in the plugin folder.
     */
    public synchronized void log(Check check, String message) {
        // withNano(0) drops the fraction of a second from the time stamp.
        String line = LocalDateTime.now().withNano(0) + " " + check.getSession().getPlayer().getName() + " " + check.getDescription()
                + " x" + check.getValue() + " " + message + System.lineSeparator();
        try {
            Files.write(new File(AntiCheat.getInstance().getDataFolder(), "logs.txt").toPath(), line.getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            // A failed write only warns, and the violation is still handled.
            AntiCheat.getInstance().getLogger().warning("Could not write logs.txt: " + e.getMessage());
        }
    }

    /**
     * Nothing in the plugin switches a check's debug lines on, so no player has them.
     */
    public boolean isDebugging(UUID uuid, String debugKey) {
        return false;
    }

    public Collection<UUID> getAlerts() {
        // The live set, not a copy: changes through it change who gets alerts.
        return this.alerts;
    }

    public boolean hasAlerts(UUID uuid) {
        return this.alerts.contains(uuid);
    }

    public void setAlerts(UUID uuid, boolean alerts) {
        if (alerts) {
            this.alerts.add(uuid);
        } else {
            this.alerts.remove(uuid);
        }
    }

    // alert-message to every player with alerts on; the hover shows the client version and the
    // check's own text
    private void alert(Check check, String debug) {
        PacketPlayOutWindowItems data = check.getSession();
        // %vl% is rounded to one decimal, so 3.14 is shown as x3.1.
        String message = ChatColor.translateAlternateColorCodes('&', ((String) AntiCheat.getInstance().getConfigHandler().getSettings().getAlertMessage().getValue())
                .replace("%player%", data.getPlayer().getName()).replace("%check%", check.getDescription())
                .replace("%ping%", data.getTransactions().getPing() + "ms").replace("%vl%", "x" + Math.round(check.getValue() * 10.0) / 10.0));
        StringBuilder hover = new StringBuilder("Version: ").append(data.getProtocolVersion());
        // An empty debug text adds no Debug line. A null one throws.
        if (!debug.isEmpty()) {
            hover.append("\n").append("Debug: ").append(debug);
        }

        TextComponent component = new TextComponent(message);
        component.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(hover.toString()).create()));
        // Offline players with alerts on are skipped, and their UUIDs stay in the set.
        this.alerts.stream().map(Bukkit::getPlayer).filter(Objects::nonNull).forEach((player) -> {
            player.spigot().sendMessage(component);
        });
    }

    // The check's punish-type as the console: kick-command or ban-command, if autokick/autoban
    // (and bans.1_17 for clients 1.17 and up) allow it
    private void punish(Check check) {
        PacketPlayOutWindowItems data = check.getSession();
        InvalidSearchFilterException settings = AntiCheat.getInstance().getConfigHandler().getSettings();
        boolean ban = check.getPunishment() == org.syronex.anticheat.check.Packet.BAN;

        // This reads as !auto || (!bans1_17 && version >= 755), since && binds first. It holds
        // back kicks as well as bans.
        if (!(Boolean) (ban ? settings.getAutoban() : settings.getAutokick()).getValue()
                || !(Boolean) settings.getBans1_17().getValue() && data.getProtocolVersion() >= 755) {
            return;
        }

        String name = data.getPlayer().getName();
        String reason = (String) (ban ? settings.getBanReason() : settings.getKickReason()).getValue();
        String command = ((String) (ban ? settings.getBanCommand() : settings.getKickCommand()).getValue())
                .replace("%player%", name).replace("%reason%", reason);
        boolean broadcast = ban && (Boolean) settings.getBanBroadcastEnabled().getValue();
        // Unchecked cast: the setting must hold a list of strings, or the broadcast fails later on
        // the main thread.
        List<String> lines = (List<String>) settings.getBanBroadcastMessage().getValue();

        // Marked exempt at once, so the violations that come before the command has run punish no
        // more.
        data.setExempt(true);
        log(check, reason);
        // The command and the broadcast run on the main thread. Name, command and lines are fixed
        // before, so later setting changes do not reach this punishment.
        CraftTeam.runOnMainThread(() -> {
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
            if (broadcast) {
                lines.forEach((line) -> Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', line.replace("%player%", name))));
            }
        });
    }
}
