/*
 * Holds one player's anticheat state and connects the helpers. Each of the five trackers and the
 * checks object is built with this instance. tick() drives the periodic work: it retries the
 * protocol version once, kicks on stale transactions, advances velocity correction and sends a new
 * transaction. recordLocation keeps teleportTarget and lastLocation, which setback combines with
 * the movement tracker's newest position to choose a teleport, and setback may then start velocity
 * correction. Teleports and kicks are handed to CraftTeam.runOnMainThread. The exempt flag, set by
 * kick, stops later kicks and setbacks.
 */
package ac.buzz.hello;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.utility.MinecraftReflection;
import com.comphenix.protocol.wrappers.EnumWrappers;
import com.viaversion.viaversion.api.Via;

import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.syronex.anticheat.AntiCheat;
import org.syronex.anticheat.Packet;
import org.syronex.anticheat.check.Check;

public final class PacketPlayOutWindowItems implements CraftPlayerDropItemEvent {
    private final WrappedCraftPlayer checks;
    private final Player player;
    /**
     * -1 means unknown, and getProtocolVersion then falls back to fallbackVersion.
     */
    private int protocolVersion = -1;
    private int fallbackVersion = -1;
    private Packet clientVersion;
    private final PacketPlayInSpectate transactions;
    private final PacketPlayInResourcePackStatus movement;
    private final PacketPlayInEnchantItem actions;
    private final PacketPlayInSetCreativeSlot abilities;
    private final PacketPlayInPluginMessage entities;
    private Attributes attributes = Attributes.UNKNOWN;
    /**
     * Set by kick and cleared only through setExempt. While true, kick and setback return at once.
     */
    private boolean exempt;
    /**
     * Null until recordLocation stores a grounded location, and setback does nothing while it or
     * lastLocation is null.
     */
    private Location teleportTarget;
    private Location lastLocation;
    /**
     * Counts recordLocation calls. setback always resets it to 0, and teleportToTarget resets it
     * only when it teleports.
     */
    private int ticks;
    private long lastTimeMillis = System.currentTimeMillis();
    private int tickCounter;
    /**
     * Holds the tickCounter value seen when the latest per-tick transaction callback ran.
     */
    private int lastTick;
    private double speed;
    private Location velocityOrigin;
    private boolean correcting;
    /**
     * Starting above 15 keeps correctVelocity from doing anything until startVelocityCorrection
     * resets it to 0.
     */
    private int correctionTick = 100;
    private boolean hitRaycast;
    private boolean hitboxCollision;
    private CraftPortalTeleportEvent damageMultiplier = new CraftPortalTeleportEvent(1.0, -2147483647);
    private boolean infoShown = false;
    /**
     * Null when isLegacy() is true. sendPosition needs it, and it is only called when
     * isLegacy() is false.
     */
    private final Class flagsClass = AntiCheat.getInstance().isLegacy() ? null : MinecraftReflection.getMinecraftClass("EnumPlayerTeleportFlags",
            "PacketPlayOutPosition$EnumPlayerTeleportFlags");

    public PacketPlayOutWindowItems(final Player player) {
        this.player = player;
        // Uses ViaVersion when present, otherwise ProtocolLib. If that gives -1, a reflective
        // Player.getProtocolVersion call is tried, and any exception, including a missing method,
        // leaves -1.
        this.protocolVersion = this.fetchProtocolVersion(this.player);
        if (this.protocolVersion == -1) {
            try {
                this.protocolVersion = (Integer)Player.class.getMethod("getProtocolVersion").invoke(player);
            } catch (Exception e) {
                this.protocolVersion = -1;
            }

            if (this.protocolVersion == -1) {
            }
        }

        // An unresolved -1 maps to Packet.UNKNOWN here.
        this.clientVersion = this.toClientVersion(this.protocolVersion);
        this.transactions = new PacketPlayInSpectate(this);
        this.movement = new PacketPlayInResourcePackStatus(this);
        this.actions = new PacketPlayInEnchantItem(this);
        this.abilities = new PacketPlayInSetCreativeSlot(this);
        this.entities = new PacketPlayInPluginMessage(this);
        this.checks = new WrappedCraftPlayer(this);
    }

    private int fetchProtocolVersion(final Player player) {
        return AntiCheat.getInstance().isViaVersionPresent() ? Via.getAPI().getPlayerVersion(player.getUniqueId()) : ProtocolLibrary.getProtocolManager().getProtocolVersion(player);
    }

    public int getProtocolVersion() {
        return this.protocolVersion != -1 ? this.protocolVersion : this.fallbackVersion;
    }

    public void tick() {
        // The time is read once so every transaction entry is compared against the same instant.
        long currentTime = java.lang.System.currentTimeMillis();
        // Retries once, when tickCounter is 20 before this tick's increment. If the retry still
        // fails, the player is kicked and clientVersion is rebuilt from a separate fallbackVersion
        // lookup.
        if (this.protocolVersion == -1 && this.tickCounter == 20) {
            this.protocolVersion = this.fetchProtocolVersion(this.player);
            if (this.protocolVersion == -1) {
                this.kick("Couldn\'t register your connection, sorry.");
            }

            this.fallbackVersion = this.fetchProtocolVersion(this.player);
            this.clientVersion = this.toClientVersion(this.fallbackVersion);
        }

        // Every 20 ticks, any entry older than 20000 ms kicks the player. Repeated kicks do
        // nothing because of the exempt flag.
        if (++this.tickCounter % 20 == 0) {
            // Values are treated as millisecond timestamps. For example, an entry sent at 1000
            // with currentTime at 21001 is 20001 ms old, which is over 20000, so the player is
            // kicked.
            this.transactions.getSentTimes().forEach((key, lastSeen) -> {
                if (currentTime - lastSeen > 20000L) {
                    this.kick("Timed out (2)");
                }

            });
        }

        // correctVelocity clears correcting itself, either after 15 steps or on a collision.
        if (this.correcting) {
            this.correctVelocity();
        }

        // A transaction is sent on every tick, and its callback records the tickCounter value
        // current when the callback runs.
        this.sendTransaction((PacketPlayInWindowClick) id -> {
            this.lastTick = this.tickCounter;
        });
    }

    public void reduceDamage(final double v, final int distance) {
        // The delay is counted from the current tick, so distance 0 targets this tick. A lowering
        // that has run out no longer holds a new one down.
        if (!this.damageMultiplier.exceeds(this.tickCounter)) {
            this.damageMultiplier = new CraftPortalTeleportEvent(1.0, -2147483647);
        }

        // For example, with tickCounter 40 and distance 3, the value v is registered for tick 43.
        this.damageMultiplier.update(v, this.tickCounter + distance);
    }

    /**
     * Sends a raw server position packet with zero yaw and pitch and with X_ROT and Y_ROT in the
     * flag set. Under the protocol's relative-flag rule this keeps the client's current view
     * direction.
     */
    private void sendPosition(Location location) {
        PacketContainer container = new PacketContainer(PacketType.Play.Server.POSITION);
        container.getDoubles().write(0, Double.valueOf(location.getX()));
        container.getDoubles().write(1, Double.valueOf(location.getY()));
        container.getDoubles().write(2, Double.valueOf(location.getZ()));
        container.getFloat().write(0, Float.valueOf(0.0f));
        container.getFloat().write(1, Float.valueOf(0.0f));
        HashSet<PacketPlayInAbilities> flags = new HashSet<>();
        flags.add(PacketPlayInAbilities.X_ROT);
        flags.add(PacketPlayInAbilities.Y_ROT);
        container.getSets(EnumWrappers.getGenericConverter(this.flagsClass, PacketPlayInAbilities.class)).write(0, flags);

        try {
            ProtocolLibrary.getProtocolManager().sendServerPacket(this.getPlayer(), container);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return;
        }

    }

    public void recordLocation(final Location target, final boolean grounded) {
        // ++ticks runs on every call, before the time test. After a reset at time T, locations are
        // recorded only from the 11th call onward and only after T + 500 ms.
        if (++this.ticks > 10 && System.currentTimeMillis() - this.lastTimeMillis > 500L) {
            if (grounded) {
                // teleportTarget changes only for grounded moves, but lastLocation changes on
                // every recorded move.
                this.teleportTarget = target;
            }

            this.lastLocation = target;
        }

    }

    public void kick(final String message) {
        if (this.exempt) {
            return;
        }

        this.exempt = true;
        // Only the first kick message is ever delivered.
        CraftTeam.runOnMainThread(() -> {
            this.getPlayer().kickPlayer(message);
        });
    }

    public void increaseSpeed(final double a) {
        this.speed += a;
    }

    public void decreaseSpeed(final double a) {
        // Clamped at zero. For example, speed 0.3 decreased by 0.5 becomes 0.
        this.speed = Math.max(0.0, this.speed - a);
    }

    public void multiplySpeed(final double a) {
        this.speed *= a;
    }

    public void resetLastTime() {
        this.lastTimeMillis = System.currentTimeMillis();
    }

    public void teleportToTarget() {
        if (this.teleportTarget == null) {
            return;
        }

        // Resets the 500 ms recording delay even when no teleport follows.
        this.resetLastTime();
        // Within 0.1 blocks of the target, nothing is teleported and ticks is kept.
        if (this.teleportTarget.distance(this.movement.getNewest().toLocation(this.player.getWorld())) > 0.1D) {
            CraftTeam.runOnMainThread(() -> {
                this.player.teleport(this.teleportTarget);
            });
            this.ticks = 0;
        }

    }

    public void setback(final Check check) {
        this.setback(check, "");
    }

    public void setback(final Check check, final String debug) {
        // A global setback switch or an exempt player stops everything, including velocity
        // correction.
        if (!((Boolean) AntiCheat.getInstance().getConfigHandler().getSettings().getSetback().getValue()) || this.exempt) {
            return;
        }

        // Clients at protocol 755 and above are skipped unless the separate setting allows them.
        if (!((Boolean) AntiCheat.getInstance().getConfigHandler().getSettings().getSetbacks1_17().getValue()) && this.getProtocolVersion() >= 755) {
            return;
        }

        if (this.teleportTarget == null || this.lastLocation == null) {
            return;
        }

        PacketPlayInCloseWindow setbackType = PacketPlayInCloseWindow.NONE;
        this.resetLastTime();
        // A teleport and an alert happen only when the newest position is more than 0.001 from the
        // target. Velocity correction and the ticks reset still run without one.
        if (this.teleportTarget.distance(this.movement.getNewest().toLocation(this.player.getWorld())) > 0.001D) {
            // DOWN is chosen when the player is less than 0.5 above the target, or below it. For
            // example, with the target at Y 64, newest Y 64.3 gives DOWN and newest Y 65 gives
            // NORMAL.
            if (this.teleportTarget.getY() + 0.5D > this.movement.getNewest().getY()) {
                setbackType = PacketPlayInCloseWindow.DOWN;
                // Rounds lastLocation's Y up and caps it at 255. For example, 70.2 becomes 71.
                int maxY = Math.min(255, (int)Math.ceil(this.lastLocation.getY()));

                // Step downwards until the collision check accepts the spot
                for (double y = maxY; y >= -3.0D; y -= 0.0625D) {
                    Location candidate = this.lastLocation.clone();
                    candidate.setY(y);
                    CraftExplosion simpleCollisionBox = new CraftExplosion(candidate, 0.3D, -0.05D, 0.0D);
                    List collisions = CraftFireworkMeta.getNearbyBlocks(this, this.player, simpleCollisionBox);

                    // Reaching y -2.0 accepts the spot even without ground. Steps of 0.0625 from a
                    // whole number land on -2.0 exactly, so the loop stops there at the latest.
                    if (CraftFireworkMeta.isOnGround(this.player, simpleCollisionBox, candidate.getY(), collisions) || y <= -2.0D) {
                        candidate.setPitch(this.movement.getNewest().getPitch());
                        candidate.setYaw(this.movement.getNewest().getYaw());
                        // The loop variable changes, so a final copy is needed for the lambda. The
                        // fall distance grows by the drop, for example 71 - 64 = 7.
                        final double landingY = y;
                        CraftTeam.runOnMainThread(() -> {
                            this.player.teleport(candidate);
                            this.player.setFallDistance(this.player.getFallDistance() + (float)(maxY - landingY));
                        });
                        break;
                    }
                }
            } else {
                setbackType = PacketPlayInCloseWindow.NORMAL;
                // This changes the stored teleportTarget itself, so getTeleportTarget callers see
                // the new yaw and pitch.
                this.teleportTarget.setPitch(this.movement.getNewest().getPitch());
                this.teleportTarget.setYaw(this.movement.getNewest().getYaw());
                CraftTeam.runOnMainThread(() -> {
                    this.player.teleport(this.teleportTarget);
                });
            }

            this.alertSetback(check, debug, setbackType);
        }

        if ((Boolean) AntiCheat.getInstance().getConfigHandler().getSettings().getVelocityCorrectionEnabled().getValue()) {
            this.startVelocityCorrection();
        }

        this.ticks = 0;
    }

    public void correctVelocity() {
        // correctionTick starts at 100, so nothing runs until startVelocityCorrection() sets it to
        // 0. Correction then covers ticks 1 to 15.
        if (++this.correctionTick <= 15) {
            CraftHangingBreakEvent newest = this.movement.getNewest();
            CraftInventoryDragEvent velocity = this.movement.getVelocity();
            // The horizontal offset is motion·friction^tick. For example, motionX 0.5 gives about
            // 0.273 on tick 1 and 0.5·0.91² ≈ 0.414 on tick 2.
            float friction = this.correctionTick == 1 ? 0.54600006F : 0.91F;
            double gravity = 0.0784000015258789D;
            InvalidSearchFilterException config = AntiCheat.getInstance().getConfigHandler().getSettings();
            double motionX = velocity.getVelocityX() * (Double) config.getVelocityCorrectionHorizontalMultiplier().getValue();
            double motionY = velocity.getVelocityY() * (Double) config.getVelocityCorrectionVerticalMultiplier().getValue();
            double motionZ = velocity.getVelocityZ() * (Double) config.getVelocityCorrectionHorizontalMultiplier().getValue();
            // velocityOrigin moves to the new point after each successful step, so each tick's
            // offset is added on top of the previous one.
            double nextX = this.velocityOrigin.getX() + motionX * Math.pow(friction, this.correctionTick);
            // For example, tick 1 adds motionY and tick 3 adds motionY - 2·0.0784 ≈ motionY -
            // 0.157.
            double nextY = this.velocityOrigin.getY() + motionY + (this.correctionTick - 1) * -gravity;
            double nextZ = this.velocityOrigin.getZ() + motionZ * Math.pow(friction, this.correctionTick);
            CraftHangingBreakEvent nextPosition = new CraftHangingBreakEvent(nextX, nextY, nextZ, newest.getYaw(), newest.getPitch(), false, 0.0F);
            CraftExplosion searchBox = new CraftExplosion(nextPosition, 0.5, -1.0, 2.0);
            // Nearby blocks are gathered with the wider search box, then tested against the
            // smaller body box.
            List collisions = CraftFireworkMeta.getNearbyBlocks(this, this.player, searchBox);
            CraftExplosion playerBox = new CraftExplosion(nextPosition, 0.35, -0.01, 1.85);
            if (!CraftFireworkMeta.collidesAroundBody(this.player, playerBox, collisions)) {
                // Uses a raw position packet when isLegacy() is false, otherwise a Bukkit
                // teleport.
                if (!AntiCheat.getInstance().isLegacy()) {
                    CraftTeam.runOnMainThread(() -> this.sendPosition(nextPosition.toLocation(this.player.getWorld())));
                } else {
                    CraftTeam.runOnMainThread(() -> {
                        this.player.teleport(nextPosition.toLocation(this.player.getWorld()));
                    });
                }

                this.velocityOrigin.setX(nextX);
                this.velocityOrigin.setY(nextY);
                this.velocityOrigin.setZ(nextZ);
            } else {
                // A collision ends correction early, and the position from the last successful
                // step is kept.
                this.correcting = false;
            }
        } else {
            this.correcting = false;
        }
    }

    public void startVelocityCorrection() {
        CraftInventoryDragEvent velocity = this.movement.getVelocity();
        // Starts only when getMoves() <= 8, getHorizontal() >= 0.05 and getVelocityY() > 0.
        // getVelocityY() later feeds motionY.
        if (velocity.getMoves() <= 8 && velocity.getHorizontal() >= 0.05 && velocity.getVelocityY() > 0.0) {
            this.alertVelocityCorrection();
            this.correcting = true;
            this.correctionTick = 0;
            // setback calls this only after checking that lastLocation is non-null. The clone lets
            // correctVelocity move velocityOrigin without changing lastLocation.
            this.velocityOrigin = this.lastLocation.clone();
        }
    }

    public void alertVelocityCorrection() {
        String message = ChatColor.translateAlternateColorCodes('&', ((String) AntiCheat.getInstance().getConfigHandler().getSettings().getSetbackMessage().getValue()).replaceAll("%player%", this.player.getName()).replaceAll("%check%", "Velocity Correction").replaceAll("%ping%", this.transactions.getPing() + "ms").replaceAll("%setback%", "type: Velocity"));
        TextComponent component = new TextComponent(message);
        // This hover reads the raw protocolVersion, so it can show -1. alertSetback uses
        // getProtocolVersion instead.
        component.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("Version: " + this.protocolVersion).create()));
        (AntiCheat.getInstance().getViolationHandler().getAlerts().stream().map(Bukkit::getPlayer).filter(Objects::nonNull)).forEach((player) -> {
            player.spigot().sendMessage(component);
        });
    }

    public void alertSetback(final Check check, final String debug, final PacketPlayInCloseWindow setbackType) {
        String message = ChatColor.translateAlternateColorCodes('&', ((String) AntiCheat.getInstance().getConfigHandler().getSettings().getSetbackMessage().getValue()).replaceAll("%player%", this.player.getName()).replaceAll("%check%", check.getDescription()).replaceAll("%ping%", this.transactions.getPing() + "ms").replaceAll("%setback%", "type: " + setbackType.getDescription()));
        // debug must not be null; an empty string just leaves out the Debug line.
        boolean hasDebug = !debug.equals("");
        TextComponent component = new TextComponent(message);
        StringBuilder hover = new StringBuilder();
        hover.append("Version: ").append(this.getProtocolVersion());
        if (hasDebug) {
            hover.append("\n").append("Debug: ").append(debug);
        }

        component.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(hover.toString()).create()));
        (check.getAntiCheat().getViolationHandler().getAlerts().stream().map(Bukkit::getPlayer).filter(Objects::nonNull)).forEach((player) -> {
            player.spigot().sendMessage(component);
        });
    }

    public void sendTransaction(final PacketPlayInWindowClick click) {
        this.transactions.sendTransaction(click);
    }

    public void sendTracked(final PacketPlayInWindowClick click, final PacketContainer container, final PacketPlayInWindowClick callback) {
        this.transactions.sendTracked(click, container, callback);
    }

    /**
     * Maps protocol numbers to Packet values using inclusive ranges. Numbers in the gaps and -1
     * give UNKNOWN. For example, 340 gives v1_12 and 300 gives UNKNOWN.
     */
    private Packet toClientVersion(int version) {
        if (version == 4) {
            return Packet.v1_7_5;
        }

        if (version == 5) {
            return Packet.v1_7_10;
        }

        if (version == 47) {
            return Packet.v1_8;
        }

        if (version >= 107 && version <= 110) {
            return Packet.v1_9;
        }

        if (version == 210) {
            return Packet.v1_10;
        }

        if (version >= 315 && version <= 316) {
            return Packet.v1_11;
        }

        if (version >= 335 && version <= 340) {
            return Packet.v1_12;
        }

        if (version >= 393 && version <= 404) {
            return Packet.v1_13;
        }

        if (version >= 477 && version <= 498) {
            return Packet.v1_14;
        }

        if (version >= 573 && version <= 578) {
            return Packet.v1_15;
        }

        if (version >= 735 && version <= 754) {
            return Packet.v1_16;
        }

        return version == 755 ? Packet.v1_17 : Packet.UNKNOWN;
    }

    public WrappedCraftPlayer getChecks() {
        return this.checks;
    }

    public Player getPlayer() {
        return this.player;
    }

    public int getFallbackVersion() {
        return this.fallbackVersion;
    }

    public Packet getClientVersion() {
        return this.clientVersion;
    }

    public PacketPlayInSpectate getTransactions() {
        return this.transactions;
    }

    public PacketPlayInResourcePackStatus getMovement() {
        return this.movement;
    }

    public PacketPlayInEnchantItem getActions() {
        return this.actions;
    }

    public PacketPlayInSetCreativeSlot getAbilities() {
        return this.abilities;
    }

    public PacketPlayInPluginMessage getEntities() {
        return this.entities;
    }

    public Attributes getAttributes() {
        return this.attributes;
    }

    public boolean isExempt() {
        return this.exempt;
    }

    public Location getTeleportTarget() {
        return this.teleportTarget;
    }

    public Location getLastLocation() {
        return this.lastLocation;
    }

    public int getTicks() {
        return this.ticks;
    }

    public long getLastTimeMillis() {
        return this.lastTimeMillis;
    }

    public int getTickCounter() {
        return this.tickCounter;
    }

    public int getLastTick() {
        return this.lastTick;
    }

    public double getSpeed() {
        return this.speed;
    }

    public Location getVelocityOrigin() {
        return this.velocityOrigin;
    }

    public boolean isCorrecting() {
        return this.correcting;
    }

    public int getCorrectionTick() {
        return this.correctionTick;
    }

    public boolean isHitRaycast() {
        return this.hitRaycast;
    }

    public boolean isHitboxCollision() {
        return this.hitboxCollision;
    }

    public CraftPortalTeleportEvent getDamageMultiplier() {
        return this.damageMultiplier;
    }

    public boolean isInfoShown() {
        return this.infoShown;
    }

    public Class getFlagsClass() {
        return this.flagsClass;
    }

    /**
     * Setting this does not rebuild clientVersion; call setClientVersion as well if it should
     * follow.
     */
    public void setProtocolVersion(final int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setFallbackVersion(final int fallbackVersion) {
        this.fallbackVersion = fallbackVersion;
    }

    public void setClientVersion(final Packet clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setAttributes(final Attributes attributes) {
        this.attributes = attributes;
    }

    public void setExempt(final boolean exempt) {
        this.exempt = exempt;
    }

    public void setTeleportTarget(final Location teleportTarget) {
        this.teleportTarget = teleportTarget;
    }

    public void setLastLocation(final Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    public void setTicks(final int ticks) {
        this.ticks = ticks;
    }

    public void setLastTimeMillis(final long lastTimeMillis) {
        this.lastTimeMillis = lastTimeMillis;
    }

    public void setTickCounter(final int tickCounter) {
        this.tickCounter = tickCounter;
    }

    public void setLastTick(final int lastTick) {
        this.lastTick = lastTick;
    }

    public void setSpeed(final double speed) {
        this.speed = speed;
    }

    public void setVelocityOrigin(final Location velocityOrigin) {
        this.velocityOrigin = velocityOrigin;
    }

    public void setCorrecting(final boolean correcting) {
        this.correcting = correcting;
    }

    /**
     * Resetting this to 0 starts steps only when correcting is also true, because tick() checks
     * that flag first.
     */
    public void setCorrectionTick(final int correctionTick) {
        this.correctionTick = correctionTick;
    }

    public void setHitRaycast(final boolean hitRaycast) {
        this.hitRaycast = hitRaycast;
    }

    public void setHitboxCollision(final boolean hitboxCollision) {
        this.hitboxCollision = hitboxCollision;
    }

    /**
     * Replacing this skips reduceDamage's reset check until the next call.
     */
    public void setDamageMultiplier(final CraftPortalTeleportEvent damageMultiplier) {
        this.damageMultiplier = damageMultiplier;
    }

    public void setInfoShown(final boolean infoShown) {
        this.infoShown = infoShown;
    }

}
