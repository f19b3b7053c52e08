package ac.buzz.hello;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.syronex.anticheat.AntiCheat;

/**
 * The gameplay listener: keeps the data of every online player and hands it the Bukkit events the
 * checks need.
 */
public class ScoreboardManager implements Listener {
    final AntiCheat antiCheat = AntiCheat.getInstance();

    /**
     * LOWEST so the player's data is registered before listeners at later priorities handle the
     * same join.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        this.antiCheat.getPlayerData().add(player);

        // Staff get alerts from the start when alerts-on-default is on.
        if ((Boolean) this.antiCheat.getConfigHandler().getSettings().getAlertsOnDefault().getValue() && player.hasPermission("buzz.alerts")) {
            this.antiCheat.getViolationHandler().setAlerts(player.getUniqueId(), true);
        }
    }

    /**
     * MONITOR so the data is dropped only after every other quit handler has run.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onQuit(PlayerQuitEvent event) {
        this.antiCheat.getPlayerData().remove(event.getPlayer());
    }

    /**
     * Cancelled placements reach the checks too; Scaffold D skips them itself.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onBlockPlace(BlockPlaceEvent event) {
        PacketPlayOutWindowItems data = this.antiCheat.getPlayerData().get(event.getPlayer());
        // A player with no data (not yet added or already removed) or an exempt one is not
        // checked.
        if (data == null || data.isExempt()) {
            return;
        }

        // One timestamp is shared by every check of this placement, so they all judge the same
        // instant.
        long now = System.currentTimeMillis();
        data.getChecks().getBlockPlaceChecks().forEach(check -> {
            if (check.isActive()) {
                check.handle(event, now);
            }
        });

        // Null when no such check is registered for the player.
        WrappedCraftLogger scaffold = (WrappedCraftLogger) data.getChecks().get(WrappedCraftLogger.class);
        if (scaffold != null && scaffold.isActive()) {
            scaffold.onBlockPlace(event);
        }
    }

    /**
     * A hit marked by Kill Aura E (prevent-vanilla-autoblock) or Reach A (cancel-hit) is cancelled
     * and the mark cleared; a check's reduceDamage(double, int) lowers the damage the player deals
     * until its tick has passed.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        // Only hits dealt by a player are inspected; other damagers pass untouched.
        if (!(event.getDamager() instanceof Player)) {
            return;
        }

        PacketPlayOutWindowItems data = this.antiCheat.getPlayerData().get((Player) event.getDamager());
        if (data != null && (data.isHitRaycast() || data.isHitboxCollision())) {
            // Both marks are cleared together, so one mark cancels exactly one hit.
            data.setHitRaycast(false);
            data.setHitboxCollision(false);
            event.setCancelled(true);
        } else if (data != null && data.getDamageMultiplier().exceeds(data.getTickCounter())) {
            event.setDamage(event.getDamage() * data.getDamageMultiplier().getValue());
        }
    }
}
