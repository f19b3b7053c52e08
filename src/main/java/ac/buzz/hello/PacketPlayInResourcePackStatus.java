/*
 * Tracks a player's movement packet by packet, keeping the three most recent positions and many
 * counters of packets since an environmental condition last held. Each ServerCommandEvent packet
 * fills in any missing position or rotation from the last one and shifts the history. It then
 * matches pending teleports, scans nearby blocks to reset counters, and increments every counter.
 * After that it gives one move event to the registered checks and updates entity snapshots and
 * delayed callbacks. Every counter reset happens before the shared increment, so a condition seen
 * on the current packet reads 1 through the getters. A second handler, for ComponentBuilder
 * packets, only records a location and resets the session tick count.
 */
package ac.buzz.hello;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Player;
import org.syronex.anticheat.AntiCheat;

/**
 * Tracks the last three positions from ServerCommandEvent packets: oldest is the oldest,
 * previous the previous one and newest the newest. The int fields count ticks since some
 * condition last held, and the checks below reset them to 0.
 */
public class PacketPlayInResourcePackStatus extends PacketPlayInCustomPayload implements CraftPlayerDropItemEvent {

    /**
     * Holds CraftBrewEvent entries keyed by the moves count at which they are due; each is dropped
     * once runIfDue(moves) returns true.
     */
    private final Queue<CraftBrewEvent> delayedCallbacks = new LinkedList<>();

    private CraftHangingBreakEvent oldest;
    private CraftHangingBreakEvent previous;
    private CraftHangingBreakEvent newest;
    /**
     * Never set by the packet handlers; only violation() writes it and entity() reads it.
     */
    private CraftHangingBreakEvent motion;

    private int moves;
    private int ticksSinceNoPosition;
    private int ticksSinceWater;
    private int ticksSinceLava;
    private int ticksSinceLiquid;
    private int ticksSinceClimbable;
    private int ticksSinceSlime;
    private int ticksSinceIce;
    private int ticksSinceNearWeb;
    private int ticksSinceInWeb;
    private int ticksSinceBlockAbove;
    private int ticksSinceHeadHit;
    private int warmupTicks;
    private int ticksSinceStepCollision;
    private int ticksSinceHorizontalCollision;
    private int ticksSinceGridAligned;
    /**
     * Computed from the block scan in updateCollisions, separately from the client-reported ground
     * flag stored on newest.
     */
    private boolean serverGround;
    private boolean lastServerGround;
    private boolean lastLastServerGround;

    private int ticksSinceTeleport;
    /**
     * Written only through phase() and read only through chunkstorage().
     */
    private int flag;
    private Location lastTeleport;
    /**
     * Checked on every movement packet by matchTeleports; entries are never removed here, so each
     * one is checked again on later packets.
     */
    private final List<CraftFurnaceSmeltEvent> pendingTeleports = new ArrayList<>();
    /**
     * Both start at zero and are advanced once per movement packet in tickCounters.
     */
    private CraftInventoryDragEvent velocity = new CraftInventoryDragEvent(0, 0, 0, false);
    private CraftSignChangeEvent explosion = new CraftSignChangeEvent(0, false);
    private int ticksSinceFlightAllowed;
    private int ticksSinceVehicle;

    /**
     * Match tolerance for teleport entries: teleportTolerance for modern clients, and the looser
     * legacyTeleportTolerance for protocol versions below 47 or a legacy server.
     */
    double teleportTolerance = 1.0E-13D;
    double legacyTeleportTolerance = 1.0E-6D;

    /**
     * Seeds newest from the player's current location and previous with a copy, so the first
     * packet already has two earlier slots to shift from.
     */
    public PacketPlayInResourcePackStatus(PacketPlayOutWindowItems data) {
        super(data);
        final Player player = data.getPlayer();
        Location playerLoc = player.getLocation();

        newest = new CraftHangingBreakEvent(playerLoc);
        previous = newest.copy();


        // Each handler is registered for one packet class, passed as the second argument.
        register(packet -> {
            long now = System.currentTimeMillis();

            double x = packet.getX(), y = packet.getY(),
                    z = packet.getZ();
            float yaw = packet.getYaw(), pitch = packet.getPitch();
            boolean ground = packet.isOnGround(), hasPosition = packet.hasPosition(), hasLook = packet.hasLook();

            // Built with the client's own ground flag; the server's view is kept apart in
            // serverGround.
            CraftHangingBreakEvent position = new CraftHangingBreakEvent(x, y, z, yaw, pitch, ground);

            // When the packet has no position, x, y and z are copied from the previous newest
            // position, and ticksSinceNoPosition restarts.
            if (!hasPosition) {
                position.setX(this.newest.getX());
                position.setY(this.newest.getY());
                position.setZ(this.newest.getZ());
                this.ticksSinceNoPosition = 0;
            }

            // When the packet lacks the rotation, yaw and pitch are carried over from the previous
            // newest position.
            if (!hasLook) {
                position.setYaw(this.newest.getYaw());
                position.setPitch(this.newest.getPitch());
            }

            // The shift must run oldest-first: if previous took newest before oldest took
            // previous, oldest and previous would end up the same.
            if (this.previous != null) {
                this.oldest = this.previous;
            }

            if (this.newest != null) {
                this.previous = this.newest;
            }

            // Set only after the shift, so the history can never hold the same new position twice.
            this.newest = position;

            // Runs before the deltas and tickCounters, so a match sets ticksSinceTeleport to 0 and
            // the increment later in this packet leaves it at 1.
            matchTeleports(player, hasPosition, hasLook);

            // Always true from the first packet on, because the constructor fills previous and the
            // shift then copies it into oldest.
            if (this.previous != null && this.oldest != null) {
                double deltaX = this.newest.getX() - this.previous.getX(),
                        deltaY = this.newest.getY() - this.previous.getY(),
                        deltaZ = this.newest.getZ() - this.previous.getZ();

                // Deltas from oldest to previous, so checks can compare this move with the one
                // before it.
                double lastDeltaX = this.previous.getX() - this.oldest.getX(),
                        lastDeltaY = this.previous.getY() - this.oldest.getY(),
                        lastDeltaZ = this.previous.getZ() - this.oldest.getZ();

                double deltaXZ = magnitude(deltaX, deltaZ);

                if (data.getAbilities().isFlightAllowed()) {
                    this.ticksSinceFlightAllowed = 0;
                }

                if (data.getAbilities().isInVehicle()) {
                    this.ticksSinceVehicle = 0;
                }

                // Resets ticksSinceGridAligned when x or z lies on a 0.0125 grid, e.g. x = 1.0125
                // leaves a remainder of about 0.
                if (absolute(this.newest.getX()) % 0.0125 <= 0.00001 || absolute(this.newest.getZ()) % 0.0125 <= 0.00001) {
                    this.ticksSinceGridAligned = 0;
                }

                // Collision scans and teleport matches reset counters before tickCounters()
                // increments them, so a counter reset this tick reads 1 afterwards.
                updateCollisions(player);
                tickCounters();

                // Interpolation is skipped on the packet where a teleport matched.
                if (!justTeleported()) {
                    data.getEntities().interpolate();
                }

                // ticksSinceSlime is at most 1 only when it was reset during this packet, so this
                // value applies just to that tick; the ticksSinceIce check below works the same way
                // and, running later, wins if both hold.
                if (this.ticksSinceSlime <= 1) {
                    this.newest.setFriction(0.8F);
                }

                if (this.ticksSinceIce <= 1) {
                    this.newest.setFriction(0.98F);
                }


                int jumpBoost = data.getAbilities().getEffectLevel(CraftPlayerRespawnEvent.JUMP);
                int speed = data.getAbilities().getEffectLevel(CraftPlayerRespawnEvent.MOVE_SPEED);
                int slowness = data.getAbilities().getEffectLevel(CraftPlayerRespawnEvent.MOVE_SLOWDOWN);

                final WrappedCraftPlayer checks = data.getChecks();

                // Built once and shared by all three check lists, so every check sees the same
                // positions, deltas and effect levels.
                final CraftVehicleEnterEvent moveEvent = new CraftVehicleEnterEvent(
                        this.oldest,
                        this.previous,
                        this.newest,
                        deltaX, deltaY, deltaZ,
                        lastDeltaX, lastDeltaY, lastDeltaZ,
                        deltaXZ, hasLook, hasPosition,
                        jumpBoost, speed,
                        slowness
                );

                // The move checks get every move, while the position and rotation checks get it
                // only when the matching component was sent.
                checks.getMoveChecks().forEach(check -> {
                    if (check.isActive()) check.handle(moveEvent, now);
                });

                if (hasPosition) {
                    checks.getPositionChecks().forEach(check -> {
                        if (check.isActive()) check.handle(moveEvent, now);
                    });
                }

                if (hasLook) {
                    checks.getRotationChecks().forEach(check -> {
                        if (check.isActive()) check.handle(moveEvent, now);
                    });
                }

                // Records a location only for plausible moves: both steps at most 5 blocks, and
                // the vertical part at most 0.75 upward (any fall up to 5 is accepted). For
                // example deltaY = 1.0 is rejected, while deltaY = -3.0 is recorded.
                if (deltaXZ <= 5 && absolute(deltaY) <= 5 && (absolute(deltaY) <= 0.75 || deltaY < 0)) {
                    // Counts as grounded only when the client's flag and the server's block scan
                    // agree.
                    final boolean grounded = this.newest.isOnGround() && serverGround;

                    data.recordLocation(
                            this.newest.toLocation(player.getWorld()),
                            grounded
                    );
                }

                // ticksSinceTeleport above 1 means no teleport entry matched on this packet.
                if (ticksSinceTeleport > 1) {
                    // Each snapshot ticks first, then every event inside it ticks, and confirmed
                    // entries are removed last.
                    data.getEntities().getSnapshots().values()
                            .forEach(snapshot -> {
                                snapshot.tick();
                                snapshot.getEvents().values()
                                        .forEach(CraftPlayerItemConsumeEvent::tick);
                                snapshot.removeConfirmed();
                            });
                }

                // Runs after moves was incremented for this packet; entries whose runIfDue returns
                // true leave the queue.
                this.delayedCallbacks.removeIf(callback -> callback.runIfDue(moves));
            }
        }, ServerCommandEvent.class);

        // A ComponentBuilder packet sets the stored location directly and resets the session's tick
        // counter (data.setTicks(0)), without any of the delta work above.
        register(packet -> {
            // The handler uses only the packet's coordinates; newest, the history and
            // pendingTeleports are left unchanged.
            double x = packet.getX(), y = packet.getY(),
                    z = packet.getZ();
            float yaw = packet.getYaw(), pitch = packet.getPitch();

            Location newLoc = new Location(player.getWorld(), x, y, z, yaw, pitch);

            data.setTeleportTarget(newLoc);
            data.setLastLocation(newLoc);
            this.lastTeleport = newLoc;

            data.setTicks(0);
        }, ComponentBuilder.class);
    }

    /**
     * The queue is processed only after a movement packet whose history is filled. With moves = 10
     * and delay = 3, the entry is keyed 13.
     */
    public void schedule(int delay, PacketPlayInWindowClick callback) {
        // Entries are keyed relative to the moves count, so delay is a number of moves from now.
        this.delayedCallbacks.add(new CraftBrewEvent(this.moves + delay, callback));
    }

    private void updateCollisions(Player player) {
        // Within the first three ticks after a packet without position, the downward probe
        // reaches at least 0.05; after that it shrinks to almost nothing.
        double probeDepth = this.ticksSinceNoPosition <= 3 ? 0.05D : 1.0E-15D;
        // Each axis is clamped to -9..9 so the search area stays bounded. For example, a delta of
        // 12.0 becomes 9.0.
        double deltaX = clamp(this.newest.getX() - this.previous.getX(), -9.0D, 9.0D);
        double deltaY = clamp(this.newest.getY() - this.previous.getY(), -9.0D, 9.0D);
        double deltaZ = clamp(this.newest.getZ() - this.previous.getZ(), -9.0D, 9.0D);
        // The horizontal length is capped at 9 as well, limiting how far the search box widens.
        double deltaXZ = Math.min(9.0D, magnitude(deltaX, deltaZ));
        CraftExplosion searchBox = new CraftExplosion(this.newest, 0.303D + deltaXZ, -1.0D, 2.0D);
        // The block list is fetched once, over the box stretched along this move, and every test
        // below reuses it.
        CraftExplosion searchArea = searchBox.expandTowards(new org.bukkit.util.Vector(deltaX, deltaY, deltaZ));
        List nearbyBlocks = CraftFireworkMeta.getNearbyBlocks(this.session, player, searchArea);
        CraftExplosion feetBox = new CraftExplosion(this.newest, 0.3D, -probeDepth, 0.0D);
        // The ground probe is stretched against the horizontal motion, back toward the previous
        // position.
        CraftExplosion groundProbe = feetBox.expandTowards(new org.bukkit.util.Vector(-deltaX, 0.0D, -deltaZ));
        // Shifts the collision history so that lastServerGround holds last tick's result and
        // lastLastServerGround the one before.
        this.lastLastServerGround = this.lastServerGround;
        this.lastServerGround = this.serverGround;
        // The shift has to come before this assignment, or the older results would be lost.
        this.serverGround = CraftFireworkMeta.isOnGround(player, groundProbe, this.newest.getY(), nearbyBlocks);

        if (CraftFireworkMeta.collidesAtStepHeight(player, new CraftExplosion(this.newest, 0.3D, 0.01D, 0.6D), nearbyBlocks)) {
            this.ticksSinceStepCollision = 0;
        }

        if (CraftFireworkMeta.collides(player, new CraftExplosion(this.newest, 0.3D + deltaXZ, 1.8D, 2.0D), nearbyBlocks)) {
            // 0.015625 is 1/64; ticksSinceHeadHit resets only when the head height y + 1.8 sits on
            // that grid, e.g. y = 62.2 gives 64.0.
            if ((this.newest.getY() + 1.8D) % SIXTY_FOURTH <= 1.0E-6D) {
                this.ticksSinceHeadHit = 0;
            }

            this.ticksSinceBlockAbove = 0;
        }

        // The same box is used for the liquid, water and lava tests.
        CraftExplosion box = new CraftExplosion(this.newest, 0.3D, 0.4D, 1.8D);
        if (CraftFireworkMeta.touches(nearbyBlocks, box, CraftFireworkMeta.LIQUID)) {
            this.ticksSinceLiquid = 0;
        }

        if (CraftFireworkMeta.touches(nearbyBlocks, box, CraftFireworkMeta.WATER)) {
            this.ticksSinceWater = 0;
        }

        if (CraftFireworkMeta.touches(nearbyBlocks, box, CraftFireworkMeta.LAVA)) {
            this.ticksSinceLava = 0;
        }

        // One shallow box, whose depth depends on probeDepth, covers both the climbable and
        // near-web tests. The in-web test below uses its own thin box.
        box = new CraftExplosion(this.newest, 0.3D, -probeDepth, 1.8D);
        if (CraftFireworkMeta.touches(nearbyBlocks, box, CraftFireworkMeta.CLIMBABLE)) {
            this.ticksSinceClimbable = 0;
        }

        if (CraftFireworkMeta.touches(nearbyBlocks, box, CraftFireworkMeta.WEB)) {
            this.ticksSinceNearWeb = 0;
        }

        if (CraftFireworkMeta.touches(nearbyBlocks, new CraftExplosion(this.newest, 0.3D, 1.0E-3D, 1.8D), CraftFireworkMeta.WEB)) {
            this.ticksSinceInWeb = 0;
        }

        // The slime and ice tests share this box, which reaches 0.99 below the feet.
        box = new CraftExplosion(this.newest, 0.0D, -0.99D, 0.1D);
        // The ticksSinceSlime reset is limited to protocol version 44 or higher; the ticksSinceIce
        // check below has no such limit.
        if (this.session.getProtocolVersion() >= 44 && CraftFireworkMeta.touches(nearbyBlocks, box, CraftFireworkMeta.SLIME)) {
            this.ticksSinceSlime = 0;
        }

        if (CraftFireworkMeta.touches(nearbyBlocks, box, CraftFireworkMeta.ICE)) {
            this.ticksSinceIce = 0;
        }

        // Uses the same 0.303 width as the search box, minus the motion term.
        if (CraftFireworkMeta.collidesAroundBody(player, new CraftExplosion(this.newest, 0.303D, 0.125D, 2.0D), nearbyBlocks)) {
            this.ticksSinceHorizontalCollision = 0;
        }
    }

    private void matchTeleports(Player player, boolean hasPosition, boolean hasLook) {
        // Legacy applies when the session protocol is below 47 or the plugin reports legacy mode.
        boolean legacy = this.session.getProtocolVersion() < 47 || AntiCheat.getInstance().isLegacy();
        this.pendingTeleports.forEach(teleport -> {
            // Every pending entry counts this move, whether or not it matches.
            teleport.countMove();

            // A match needs the target within the chosen tolerance, both position and rotation in
            // the packet, and, except in legacy mode, the client not reporting ground.
            if (teleport.matches(this.newest, legacy ? this.legacyTeleportTolerance : this.teleportTolerance) && (!this.newest.isOnGround() || legacy) && hasPosition && hasLook) {
                this.ticksSinceTeleport = 0;

                // Only the first match of an entry confirms it and pushes ticksSinceVehicle up, so
                // later matches of the same entry only reset ticksSinceTeleport.
                if (!teleport.isConfirmed()) {
                    // Adding 21 lifts ticksSinceVehicle past 20, so inVehicleRecently() is false
                    // until ticksSinceVehicle is reset again.
                    this.ticksSinceVehicle += 21;
                    teleport.setConfirmed(true);
                }
            } else {
                // Each pending entry that fails to match writes a console line with the expected
                // and received coordinates, flags, protocol version and display name.
                AntiCheat.getInstance().getPlugin().getServer().getConsoleSender().sendMessage(
                        ChatColor.RED + "[Buzz]" + ChatColor.AQUA + " Player missed a teleport? expected: " + "x: " + teleport.getTarget().getX() + " y: " + teleport.getTarget().getY() + " z: " + teleport.getTarget().getZ() + " received: x: " + this.newest.getX() + " y: " + this.newest.getY() + " z: " + this.newest.getZ() + " ground: " + this.newest.isOnGround() + " " + hasPosition + " " + hasLook + " version: " + this.session.getProtocolVersion() + " name: " + player.getDisplayName()
                );
            }
        });
    }

    /**
     * Called once per movement packet after all resets. Fields reset this packet therefore read 1,
     * and untouched ones grow by one.
     */
    private void tickCounters() {
        // The session's attack tick count advances on the same movement cadence as the local
        // counters.
        this.session.getActions().setAttackTicks(this.session.getActions().getAttackTicks() + 1);
        this.explosion.countMove();
        this.velocity.countMove();

        this.ticksSinceTeleport++;
        this.moves++;
        this.ticksSinceNoPosition++;
        this.ticksSinceWater++;
        this.ticksSinceLava++;
        this.ticksSinceLiquid++;
        this.ticksSinceFlightAllowed++;
        this.ticksSinceVehicle++;
        this.ticksSinceClimbable++;
        this.ticksSinceSlime++;
        this.ticksSinceIce++;
        this.ticksSinceNearWeb++;
        this.ticksSinceInWeb++;
        this.ticksSinceHeadHit++;
        this.ticksSinceBlockAbove++;
        this.warmupTicks++;
        this.ticksSinceStepCollision++;
        this.ticksSinceHorizontalCollision++;
        this.ticksSinceGridAligned++;
    }

    public boolean justTeleported() {
        // True only when a teleport entry matched on this packet, since the match sets
        // ticksSinceTeleport to 0 just before the increment.
        return this.ticksSinceTeleport <= 1;
    }

    /**
     * Because the match packet reads 1, teleportedWithin(1) equals justTeleported(). A match two
     * packets ago reads 3, so teleportedWithin(3) is true.
     */
    public boolean teleportedWithin(int amount) {
        return this.ticksSinceTeleport <= amount;
    }

    public boolean flightAllowedRecently() {
        // Stays true for about twenty ticks after ticksSinceFlightAllowed was last reset.
        return this.ticksSinceFlightAllowed <= 20;
    }

    /**
     * True from the packet that saw the vehicle (value 1) through the 20th.
     */
    public boolean inVehicleRecently() {
        return this.ticksSinceVehicle <= 20;
    }

    /**
     * Uses Bukkit's half-extents, so the box spans 5 by 20 by 5 blocks centered on the player, and
     * any Boat inside counts.
     */
    public boolean isNearBoat() {
        return session.getPlayer().getNearbyEntities(2.5, 10.0, 2.5).stream().anyMatch(entity -> entity instanceof Boat);
    }

    /**
     * Returns the live queue, so entries added or removed through it change what the movement
     * handler runs.
     */
    public Queue<CraftBrewEvent> getDelayedCallbacks() {
        return this.delayedCallbacks;
    }

    /**
     * Null until the first movement packet shifts the history.
     */
    public CraftHangingBreakEvent getOldest() {
        return this.oldest;
    }

    public CraftHangingBreakEvent getPrevious() {
        return this.previous;
    }

    public CraftHangingBreakEvent getNewest() {
        return this.newest;
    }

    public CraftHangingBreakEvent entity() {
        return this.motion;
    }

    public int getMoves() {
        return this.moves;
    }

    public int getTicksSinceNoPosition() {
        return this.ticksSinceNoPosition;
    }

    public int getTicksSinceWater() {
        return this.ticksSinceWater;
    }

    public int getTicksSinceLava() {
        return this.ticksSinceLava;
    }

    public int getTicksSinceLiquid() {
        return this.ticksSinceLiquid;
    }

    public int getTicksSinceClimbable() {
        return this.ticksSinceClimbable;
    }

    public int getTicksSinceSlime() {
        return this.ticksSinceSlime;
    }

    public int getTicksSinceIce() {
        return this.ticksSinceIce;
    }

    public int getTicksSinceNearWeb() {
        return this.ticksSinceNearWeb;
    }

    public int getTicksSinceInWeb() {
        return this.ticksSinceInWeb;
    }

    public int getTicksSinceBlockAbove() {
        return this.ticksSinceBlockAbove;
    }

    public int getTicksSinceHeadHit() {
        return this.ticksSinceHeadHit;
    }

    public int getWarmupTicks() {
        return this.warmupTicks;
    }

    public int getTicksSinceStepCollision() {
        return this.ticksSinceStepCollision;
    }

    public int getTicksSinceHorizontalCollision() {
        return this.ticksSinceHorizontalCollision;
    }

    public int getTicksSinceGridAligned() {
        return this.ticksSinceGridAligned;
    }

    public boolean isServerGround() {
        return this.serverGround;
    }

    public boolean isLastServerGround() {
        return this.lastServerGround;
    }

    public boolean isLastLastServerGround() {
        return this.lastLastServerGround;
    }

    public int getTicksSinceTeleport() {
        return this.ticksSinceTeleport;
    }

    public int chunkstorage() {
        return this.flag;
    }

    public Location getLastTeleport() {
        return lastTeleport;
    }

    /**
     * Returns the live list; entries added to it are checked by matchTeleports on later movement
     * packets.
     */
    public List<CraftFurnaceSmeltEvent> getPendingTeleports() {
        return pendingTeleports;
    }

    /**
     * Returns the instance that tickCounters advances, not a separate copy of it.
     */
    public CraftInventoryDragEvent getVelocity() {
        return velocity;
    }

    public CraftSignChangeEvent getExplosion() {
        return explosion;
    }

    public int getTicksSinceFlightAllowed() {
        return ticksSinceFlightAllowed;
    }

    public int getTicksSinceVehicle() {
        return ticksSinceVehicle;
    }

    public double getTeleportTolerance() {
        return teleportTolerance;
    }

    public double getLegacyTeleportTolerance() {
        return legacyTeleportTolerance;
    }

    /**
     * The movement handler computes deltas from these slots, so replacing one changes the next
     * packet's deltas.
     */
    public void setOldest(CraftHangingBreakEvent oldest) {
        this.oldest = oldest;
    }

    public void setPrevious(CraftHangingBreakEvent previous) {
        this.previous = previous;
    }

    public void setNewest(CraftHangingBreakEvent newest) {
        this.newest = newest;
    }

    public void violation(CraftHangingBreakEvent motion) {
        this.motion = motion;
    }

    /**
     * The value written here is the base used by later schedule calls and passed to runIfDue.
     */
    public void setMoves(int x) {
        this.moves = x;
    }

    /**
     * A value set here is still incremented on the next movement packet, so setting 0 reads 1
     * after that packet unless it is reset again.
     */
    public void setTicksSinceNoPosition(int x) {
        this.ticksSinceNoPosition = x;
    }

    public void setTicksSinceWater(int x) {
        this.ticksSinceWater = x;
    }

    public void setTicksSinceLava(int x) {
        this.ticksSinceLava = x;
    }

    public void setTicksSinceLiquid(int x) {
        this.ticksSinceLiquid = x;
    }

    public void setTicksSinceClimbable(int x) {
        this.ticksSinceClimbable = x;
    }

    public void setTicksSinceSlime(int x) {
        this.ticksSinceSlime = x;
    }

    public void setTicksSinceIce(int x) {
        this.ticksSinceIce = x;
    }

    public void setTicksSinceNearWeb(int x) {
        this.ticksSinceNearWeb = x;
    }

    public void setTicksSinceInWeb(int x) {
        this.ticksSinceInWeb = x;
    }

    public void setTicksSinceBlockAbove(int x) {
        this.ticksSinceBlockAbove = x;
    }

    public void setTicksSinceHeadHit(int x) {
        this.ticksSinceHeadHit = x;
    }

    public void setWarmupTicks(int x) {
        this.warmupTicks = x;
    }

    public void setTicksSinceStepCollision(int x) {
        this.ticksSinceStepCollision = x;
    }

    public void setTicksSinceHorizontalCollision(int x) {
        this.ticksSinceHorizontalCollision = x;
    }

    public void setTicksSinceGridAligned(int x) {
        this.ticksSinceGridAligned = x;
    }

    public void setServerGround(boolean x) {
        this.serverGround = x;
    }

    public void setLastServerGround(boolean x) {
        this.lastServerGround = x;
    }

    public void setLastLastServerGround(boolean x) {
        this.lastLastServerGround = x;
    }

    /**
     * Setting 0 or 1 here makes justTeleported() true until the next movement packet increments
     * the counter.
     */
    public void setTicksSinceTeleport(int x) {
        this.ticksSinceTeleport = x;
    }

    public void phase(int x) {
        this.flag = x;
    }

    public void setLastTeleport(Location location) {
        this.lastTeleport = location;
    }

    /**
     * The replacement is the one tickCounters advances from the next movement packet on.
     */
    public void setVelocity(CraftInventoryDragEvent x) {
        this.velocity = x;
    }

    public void setExplosion(CraftSignChangeEvent x) {
        this.explosion = x;
    }

    public void setTicksSinceFlightAllowed(int x) {
        this.ticksSinceFlightAllowed = x;
    }

    public void setTicksSinceVehicle(int x) {
        this.ticksSinceVehicle = x;
    }

    /**
     * Takes effect on the next matchTeleports call for non-legacy sessions.
     */
    public void setTeleportTolerance(double x) {
        this.teleportTolerance = x;
    }

    /**
     * Used instead of teleportTolerance whenever matchTeleports treats the session as legacy.
     */
    public void setLegacyTeleportTolerance(double x) {
        this.legacyTeleportTolerance = x;
    }

}
