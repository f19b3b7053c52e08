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

/**
 * Per-player state covering the protocol version, setback targets and velocity correction. The
 * helper objects are each built with this instance.
 */
public final class PacketPlayOutWindowItems implements CraftPlayerDropItemEvent {
    private final WrappedCraftPlayer wrappedPlayer;
    private final Player bukkitPlayer;
    /**
     * -1 means the version is not known yet. fallbackVersion uses the same convention.
     */
    private int protocolVersion = -1;
    private int fallbackVersion = -1;
    private Packet clientPacket;
    private final PacketPlayInSpectate spectate;
    private final PacketPlayInResourcePackStatus resourcePackStatus;
    private final PacketPlayInEnchantItem enchantItem;
    private final PacketPlayInSetCreativeSlot setCreativeSlot;
    private final PacketPlayInPluginMessage pluginMessage;
    private Attributes attributes = Attributes.UNKNOWN;
    private boolean kicked;
    private Location teleportTarget;
    private Location lastLocation;
    private int ticks;
    private long lastTimeMillis = System.currentTimeMillis();
    private int tickCounter;
    private int lastTick;
    private double speed;
    private Location velocityOrigin;
    private boolean correcting;
    private int correctionTick = 100;
    private boolean hitRaycast;
    private boolean hitboxCollision;
    private CraftPortalTeleportEvent portalEvent = new CraftPortalTeleportEvent(1.0, -2147483647);
    private boolean teleportPending = false;
    /**
     * Null when identifier() is true. sendPosition needs it, and it is only called when
     * identifier() is false.
     */
    private final Class flagsClass = AntiCheat.distance().identifier() ? null : MinecraftReflection.getMinecraftClass("EnumPlayerTeleportFlags",
            "PacketPlayOutPosition$EnumPlayerTeleportFlags");

    public PacketPlayOutWindowItems(final Player player) {
        this.bukkitPlayer = player;
        // First asks ViaVersion or ProtocolLib, then the reflective getProtocolVersion. Any
        // exception from the reflective call leaves -1.
        this.protocolVersion = this.fetchProtocolVersion(this.bukkitPlayer);
        if (this.protocolVersion == -1) {
            try {
                this.protocolVersion = (Integer)Player.class.getMethod("getProtocolVersion").invoke(player);
            } catch (Exception e) {
                this.protocolVersion = -1;
            }

            if (this.protocolVersion == -1) {
            }
        }

        // A version of -1 maps to Packet.UNKNOWN.
        this.clientPacket = this.toClientPacket(this.protocolVersion);
        this.spectate = new PacketPlayInSpectate(this);
        this.resourcePackStatus = new PacketPlayInResourcePackStatus(this);
        this.enchantItem = new PacketPlayInEnchantItem(this);
        this.setCreativeSlot = new PacketPlayInSetCreativeSlot(this);
        this.pluginMessage = new PacketPlayInPluginMessage(this);
        this.wrappedPlayer = new WrappedCraftPlayer(this);
    }

    private int fetchProtocolVersion(final Player player) {
        return AntiCheat.distance().raycast() ? Via.getAPI().getPlayerVersion(player.getUniqueId()) : ProtocolLibrary.getProtocolManager().getProtocolVersion(player);
    }

    public int packet() {
        // fallbackVersion is only reported while protocolVersion is still -1.
        return this.protocolVersion != -1 ? this.protocolVersion : this.fallbackVersion;
    }

    public void nbt() {
        long currentTime = java.lang.System.currentTimeMillis();
        // Retries once, when tickCounter is 20 before this tick's increment. If the retry still
        // fails, the player is kicked and clientPacket is rebuilt from a separate fallbackVersion
        // lookup.
        if (this.protocolVersion == -1 && this.tickCounter == 20) {
            this.protocolVersion = this.fetchProtocolVersion(this.bukkitPlayer);
            if (this.protocolVersion == -1) {
                this.packet("Couldn\'t register your connection, sorry.");
            }

            this.fallbackVersion = this.fetchProtocolVersion(this.bukkitPlayer);
            this.clientPacket = this.toClientPacket(this.fallbackVersion);
        }

        // Every 20 ticks, any entry older than 20000 ms kicks the player. Repeated kicks do
        // nothing because of the kicked flag.
        if (++this.tickCounter % 20 == 0) {
            this.spectate.violation().forEach((key, lastSeen) -> {
                if (currentTime - lastSeen > 20000L) {
                    this.packet("Timed out (2)");
                }

            });
        }

        if (this.correcting) {
            this.location();
        }

        this.packet((PacketPlayInWindowClick) id -> {
            this.lastTick = this.tickCounter;
        });
    }

    public void packet(final double v, final int distance) {
        // The delay is counted from the current tick, so distance 0 targets this tick. A lowering
        // that has run out no longer holds a new one down.
        if (!this.portalEvent.exceeds(this.tickCounter)) {
            this.portalEvent = new CraftPortalTeleportEvent(1.0, -2147483647);
        }

        this.portalEvent.packet(v, this.tickCounter + distance);
    }

    private void sendPosition(Location location) {
        PacketContainer container = new PacketContainer(PacketType.Play.Server.POSITION);
        container.getDoubles().write(0, Double.valueOf(location.getX()));
        container.getDoubles().write(1, Double.valueOf(location.getY()));
        container.getDoubles().write(2, Double.valueOf(location.getZ()));
        // Yaw and pitch are zero and carry the X_ROT and Y_ROT flags. Minecraft's position packet
        // treats flagged fields as relative, so the view does not turn.
        container.getFloat().write(0, Float.valueOf(0.0f));
        container.getFloat().write(1, Float.valueOf(0.0f));
        HashSet<PacketPlayInAbilities> flags = new HashSet<>();
        flags.add(PacketPlayInAbilities.X_ROT);
        flags.add(PacketPlayInAbilities.Y_ROT);
        // flagsClass must be non-null here.
        container.getSets(EnumWrappers.getGenericConverter(this.flagsClass, PacketPlayInAbilities.class)).write(0, flags);

        try {
            // A failed send is only printed, and no retry is made.
            ProtocolLibrary.getProtocolManager().sendServerPacket(this.block(), container);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return;
        }

    }

    public void packet(final Location target, final boolean teleported) {
        // ticks counts every call. Targets are recorded only after more than 10 calls and more
        // than 500 ms since lastTimeMillis.
        if (++this.ticks > 10 && System.currentTimeMillis() - this.lastTimeMillis > 500L) {
            if (teleported) {
                // teleportTarget changes only for teleported moves, but lastLocation changes on
                // every recorded move.
                this.teleportTarget = target;
            }

            this.lastLocation = target;
        }

    }

    public void packet(final String message) {
        // Kicking happens once per instance. Later messages are dropped.
        if (this.kicked) {
            return;
        }

        this.kicked = true;
        CraftTeam.packet(() -> {
            this.block().kickPlayer(message);
        });
    }

    public void packet(final double a) {
        this.speed += a;
    }

    public void nbt(final double a) {
        // Clamped at zero. For example, 0.3 minus 0.5 gives 0.
        this.speed = Math.max(0.0, this.speed - a);
    }

    public void vector(final double a) {
        this.speed *= a;
    }

    public void vector() {
        // Refreshing this restarts the 500 ms window that gates recording positions.
        this.lastTimeMillis = System.currentTimeMillis();
    }

    public void violation() {
        if (this.teleportTarget == null) {
            return;
        }

        this.vector();
        // Uses a 0.1 tolerance, while the setback path uses 0.001.
        if (this.teleportTarget.distance(this.resourcePackStatus.block().packet(this.bukkitPlayer.getWorld())) > 0.1D) {
            CraftTeam.packet(() -> {
                this.bukkitPlayer.teleport(this.teleportTarget);
            });
            this.ticks = 0;
        }

    }

    public void packet(final Check check) {
        this.packet(check, "");
    }

    public void packet(final Check check, final String debug) {
        // Config can disable setbacks entirely. It also controls whether versions 755 and above,
        // which map to v1_17, get them.
        if (!((Boolean) AntiCheat.distance().version().violation().uuid().nbt()) || this.kicked) {
            return;
        }

        if (!((Boolean) AntiCheat.distance().version().violation().task().nbt()) && this.packet() >= 755) {
            return;
        }

        // Both a target and a last location must be recorded before any setback.
        if (this.teleportTarget == null || this.lastLocation == null) {
            return;
        }

        PacketPlayInCloseWindow setbackType = PacketPlayInCloseWindow.NONE;
        this.vector();
        if (this.teleportTarget.distance(this.resourcePackStatus.block().packet(this.bukkitPlayer.getWorld())) > 0.001D) {
            // Above this threshold the player is searched downward from lastLocation. Otherwise
            // they return to teleportTarget with their current view.
            if (this.teleportTarget.getY() + 0.5D > this.resourcePackStatus.block().distance()) {
                setbackType = PacketPlayInCloseWindow.DOWN;
                // Starts at lastLocation's Y rounded up and capped at 255. For example, 64.2
                // becomes 65.
                int maxY = Math.min(255, (int)Math.ceil(this.lastLocation.getY()));

                // Step downwards until the collision check accepts the spot
                for (double y = maxY; y >= -3.0D; y -= 0.0625D) {
                    Location candidate = this.lastLocation.clone();
                    candidate.setY(y);
                    CraftExplosion simpleCollisionBox = new CraftExplosion(candidate, 0.3D, -0.05D, 0.0D);
                    List collisions = CraftFireworkMeta.packet(this, this.bukkitPlayer, simpleCollisionBox);

                    // Reaching y <= -2 accepts the spot regardless. If maxY is already below -3,
                    // the loop body never runs and no teleport happens.
                    if (CraftFireworkMeta.packet(this.bukkitPlayer, simpleCollisionBox, candidate.getY(), collisions) || y <= -2.0D) {
                        candidate.setPitch(this.resourcePackStatus.block().entity());
                        candidate.setYaw(this.resourcePackStatus.block().block());
                        // Fall distance grows by the drop. maxY 70 landing at 66.5 adds 3.5.
                        final double landingY = y;
                        CraftTeam.packet(() -> {
                            this.bukkitPlayer.teleport(candidate);
                            this.bukkitPlayer.setFallDistance(this.bukkitPlayer.getFallDistance() + (float)(maxY - landingY));
                        });
                        break;
                    }
                }
            } else {
                setbackType = PacketPlayInCloseWindow.NORMAL;
                this.teleportTarget.setPitch(this.resourcePackStatus.block().entity());
                this.teleportTarget.setYaw(this.resourcePackStatus.block().block());
                CraftTeam.packet(() -> {
                    this.bukkitPlayer.teleport(this.teleportTarget);
                });
            }

            // The alert is sent only when the player was actually away from the target.
            this.packet(check, debug, setbackType);
        }

        if ((Boolean) AntiCheat.distance().version().violation().average().nbt()) {
            this.material();
        }

        // Reset even without a setback, which reopens the 10-call wait before positions are
        // recorded.
        this.ticks = 0;
    }

    public void location() {
        // correctionTick starts at 100, so nothing runs until material() sets it to 0. Correction
        // then covers ticks 1 to 15.
        if (++this.correctionTick <= 15) {
            CraftHangingBreakEvent entityDamageEvent = this.resourcePackStatus.block();
            CraftInventoryDragEvent hitInformation = this.resourcePackStatus.rotation();
            // Horizontal motion decays by friction^tick. At tick 2 that is 0.91² ≈ 0.828.
            float friction = this.correctionTick == 1 ? 0.54600006F : 0.91F;
            double gravity = 0.0784000015258789D;
            InvalidSearchFilterException config = AntiCheat.distance().version().violation();
            double motionX = hitInformation.nbt() * (double)(Double) config.consistency().nbt();
            double motionY = hitInformation.vector() * (double)(Double) config.sensitivity().nbt();
            double motionZ = hitInformation.violation() * (double)(Double) config.consistency().nbt();
            double nextX = this.velocityOrigin.getX() + motionX * Math.pow(friction, this.correctionTick);
            // Gravity term is zero on tick 1, -0.1568 on tick 3. velocityOrigin advances each
            // tick, so the steps accumulate.
            double nextY = this.velocityOrigin.getY() + motionY + (this.correctionTick - 1) * -gravity;
            double nextZ = this.velocityOrigin.getZ() + motionZ * Math.pow(friction, this.correctionTick);
            CraftHangingBreakEvent nextPosition = new CraftHangingBreakEvent(nextX, nextY, nextZ, entityDamageEvent.block(), entityDamageEvent.entity(), false, 0.0F);
            CraftExplosion searchBox = new CraftExplosion(nextPosition, 0.5, -1.0, 2.0);
            List collisions = CraftFireworkMeta.packet(this, this.bukkitPlayer, searchBox);
            CraftExplosion playerBox = new CraftExplosion(nextPosition, 0.35, -0.01, 1.85);
            // A collision at the next position ends correction without moving the player.
            if (!CraftFireworkMeta.vector(this.bukkitPlayer, playerBox, collisions)) {
                // Uses a raw position packet when identifier() is false, otherwise a Bukkit
                // teleport.
                if (!AntiCheat.distance().identifier()) {
                    CraftTeam.packet(() -> this.sendPosition(nextPosition.packet(this.bukkitPlayer.getWorld())));
                } else {
                    CraftTeam.packet(() -> {
                        this.bukkitPlayer.teleport(nextPosition.packet(this.bukkitPlayer.getWorld()));
                    });
                }

                this.velocityOrigin.setX(nextX);
                this.velocityOrigin.setY(nextY);
                this.velocityOrigin.setZ(nextZ);
            } else {
                this.correcting = false;
            }
        } else {
            this.correcting = false;
        }
    }

    public void material() {
        CraftInventoryDragEvent hitInformation = this.resourcePackStatus.rotation();
        // Starts only when material() <= 8, location() >= 0.05 and vector() > 0. vector() later
        // feeds motionY.
        if (hitInformation.material() <= 8 && hitInformation.location() >= 0.05 && hitInformation.vector() > 0.0) {
            this.distance();
            this.correcting = true;
            this.correctionTick = 0;
            // Cloned so correction steps never move lastLocation.
            this.velocityOrigin = this.lastLocation.clone();
        }
    }

    public void distance() {
        String message = ChatColor.translateAlternateColorCodes('&', ((String) AntiCheat.distance().version().violation().prediction().nbt()).replaceAll("%player%", this.bukkitPlayer.getName()).replaceAll("%check%", "Velocity Correction").replaceAll("%ping%", this.spectate.distance() + "ms").replaceAll("%setback%", "type: Velocity"));
        TextComponent component = new TextComponent(message);
        component.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("Version: " + this.protocolVersion).create()));
        (AntiCheat.distance().potion().violation().stream().map(Bukkit::getPlayer).filter(Objects::nonNull)).forEach((player) -> {
            player.spigot().sendMessage(component);
        });
    }

    public void packet(final Check check, final String debug, final PacketPlayInCloseWindow setbackType) {
        String message = ChatColor.translateAlternateColorCodes('&', ((String) AntiCheat.distance().version().violation().prediction().nbt()).replaceAll("%player%", this.bukkitPlayer.getName()).replaceAll("%check%", check.task()).replaceAll("%ping%", this.spectate.distance() + "ms").replaceAll("%setback%", "type: " + setbackType.packet()));
        // An empty debug string leaves the hover with only the version line.
        boolean hasDebug = !debug.equals("");
        TextComponent component = new TextComponent(message);
        StringBuilder hover = new StringBuilder();
        hover.append("Version: ").append(this.packet());
        if (hasDebug) {
            hover.append("\n").append("Debug: ").append(debug);
        }

        component.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(hover.toString()).create()));
        (check.location().potion().violation().stream().map(Bukkit::getPlayer).filter(Objects::nonNull)).forEach((player) -> {
            player.spigot().sendMessage(component);
        });
    }

    public void packet(final PacketPlayInWindowClick click) {
        this.spectate.vector(click);
    }

    public void packet(final PacketPlayInWindowClick click, final PacketContainer container, final PacketPlayInWindowClick callback) {
        this.spectate.packet(click, container, callback);
    }

    /**
     * Only the listed protocol numbers map to a constant. 340 gives v1_12, while -1 and anything
     * unlisted give UNKNOWN.
     */
    private Packet toClientPacket(int version) {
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

    public WrappedCraftPlayer motion() {
        return this.wrappedPlayer;
    }

    public Player block() {
        return this.bukkitPlayer;
    }

    public int entity() {
        return this.fallbackVersion;
    }

    public Packet player() {
        return this.clientPacket;
    }

    public PacketPlayInSpectate effect() {
        return this.spectate;
    }

    public PacketPlayInResourcePackStatus potion() {
        return this.resourcePackStatus;
    }

    public PacketPlayInEnchantItem uuid() {
        return this.enchantItem;
    }

    public PacketPlayInSetCreativeSlot task() {
        return this.setCreativeSlot;
    }

    public PacketPlayInPluginMessage controller() {
        return this.pluginMessage;
    }

    public Attributes version() {
        return this.attributes;
    }

    public boolean state() {
        return this.kicked;
    }

    public Location phase() {
        return this.teleportTarget;
    }

    public Location mode() {
        return this.lastLocation;
    }

    public int action() {
        return this.ticks;
    }

    public long status() {
        return this.lastTimeMillis;
    }

    public int fluid() {
        return this.tickCounter;
    }

    public int properties() {
        return this.lastTick;
    }

    public double identifier() {
        return this.speed;
    }

    public Location blockpos() {
        return this.velocityOrigin;
    }

    public boolean direction() {
        return this.correcting;
    }

    public int vec3d() {
        return this.correctionTick;
    }

    public boolean level() {
        return this.hitRaycast;
    }

    public boolean blocks() {
        return this.hitboxCollision;
    }

    public CraftPortalTeleportEvent chunkstorage() {
        return this.portalEvent;
    }

    public boolean velocity() {
        return this.teleportPending;
    }

    public Class angle() {
        return this.flagsClass;
    }

    public void packet(final int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void nbt(final int fallbackVersion) {
        this.fallbackVersion = fallbackVersion;
    }

    public void packet(final Packet clientPacket) {
        this.clientPacket = clientPacket;
    }

    public void packet(final Attributes attributes) {
        this.attributes = attributes;
    }

    public void packet(final boolean kicked) {
        this.kicked = kicked;
    }

    public void packet(final Location teleportTarget) {
        this.teleportTarget = teleportTarget;
    }

    public void nbt(final Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    public void vector(final int ticks) {
        this.ticks = ticks;
    }

    public void packet(final long lastTimeMillis) {
        this.lastTimeMillis = lastTimeMillis;
    }

    public void violation(final int tickCounter) {
        this.tickCounter = tickCounter;
    }

    public void location(final int lastTick) {
        this.lastTick = lastTick;
    }

    public void violation(final double speed) {
        this.speed = speed;
    }

    public void vector(final Location velocityOrigin) {
        this.velocityOrigin = velocityOrigin;
    }

    public void nbt(final boolean correcting) {
        this.correcting = correcting;
    }

    public void material(final int correctionTick) {
        this.correctionTick = correctionTick;
    }

    public void vector(final boolean hitRaycast) {
        this.hitRaycast = hitRaycast;
    }

    public void violation(final boolean hitboxCollision) {
        this.hitboxCollision = hitboxCollision;
    }

    public void packet(final CraftPortalTeleportEvent portalEvent) {
        this.portalEvent = portalEvent;
    }

    public void location(final boolean teleportPending) {
        this.teleportPending = teleportPending;
    }

}
