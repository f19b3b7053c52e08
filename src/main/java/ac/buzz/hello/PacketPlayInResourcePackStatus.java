package ac.buzz.hello;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Player;
import org.syronex.anticheat.AntiCheat;

/**
 * Tracks the last three positions from ServerCommandEvent packets: location is the oldest,
 * material the previous one and distance the newest. The int fields count ticks since some
 * condition last held, and the checks below reset them to 0.
 */
public class PacketPlayInResourcePackStatus extends PacketPlayInCustomPayload implements CraftPlayerDropItemEvent {

    /**
     * Holds CraftBrewEvent entries keyed by a tick of the block counter; each is dropped once
     * event.packet(block) returns true for the current count.
     */
    private final Queue violation = new LinkedList<>();

    private CraftHangingBreakEvent location;
    private CraftHangingBreakEvent material;
    private CraftHangingBreakEvent distance;
    private CraftHangingBreakEvent motion;

    private int block;
    private int entity;
    private int player;
    private int effect;
    private int potion;
    private int uuid;
    private int task;
    private int controller;
    private int version;
    private int state;
    private int phase;
    private int velocity;
    private int angle;
    private int rotation;
    private int raycast;
    private int hitbox;
    private boolean collision;
    private boolean teleport;
    private boolean bypass;

    private int detection;
    private int flag;
    private Location alert;
    private final List notification = new ArrayList<>();
    private CraftInventoryDragEvent punishment = new CraftInventoryDragEvent(0, 0, 0, false);
    private CraftSignChangeEvent violationlevel = new CraftSignChangeEvent(0, false);
    private int checktype;
    private int checkconfig;

    /**
     * Match tolerance for teleport entries when hasConfirmedBefore is false; vector is the looser
     * one used when it is true.
     */
    double nbt = 1.0E-13D;
    double vector = 1.0E-6D;

    public PacketPlayInResourcePackStatus(PacketPlayOutWindowItems data) {
        super(data);
        final Player player = data.getPlayer();
        Location playerLoc = player.getLocation();

        // Seeds the newest position from the player's location so the first packet has something
        // to shift and copy from.
        distance = new CraftHangingBreakEvent(playerLoc);
        material = distance.packet();


        register(raw -> {
            final ServerCommandEvent packet = (ServerCommandEvent) raw;

            long now = System.currentTimeMillis();

            double x = packet.getX(), y = packet.getY(),
                    z = packet.getZ();
            float yaw = packet.getYaw(), pitch = packet.getPitch();
            boolean ground = packet.isOnGround(), horizontal = packet.hasPosition(), vertical = packet.hasLook();

            CraftHangingBreakEvent newbuzzbuz = new CraftHangingBreakEvent(x, y, z, yaw, pitch, ground);

            // When the packet has no horizontal component, x, y and z are copied from the previous
            // newest position, and the entity counter restarts.
            if (!horizontal) {
                newbuzzbuz.packet(this.distance.material());
                newbuzzbuz.nbt(this.distance.distance());
                newbuzzbuz.vector(this.distance.motion());
                this.entity = 0;
            }

            // When the packet lacks the vertical part, the two values read by block() and entity()
            // are carried over from the previous newest position.
            if (!vertical) {
                newbuzzbuz.nbt(this.distance.block());
                newbuzzbuz.vector(this.distance.entity());
            }

            // The shift must run oldest-first: if material took distance before location took
            // material, location and material would end up the same.
            if (this.material != null) {
                this.location = this.material;
            }

            if (this.distance != null) {
                this.material = this.distance;
            }

            this.distance = newbuzzbuz;

            // Teleport entries are matched after the shift, so they are compared against the
            // position just received.
            packet(player, horizontal, vertical);

            // Deltas need two earlier samples, so the first packets after construction only shift
            // positions.
            if (this.material != null && this.location != null) {
                double deltaX = this.distance.material() - this.material.material(),
                        deltaY = this.distance.distance() - this.material.distance(),
                        deltaZ = this.distance.motion() - this.material.motion();

                double lastDeltaX = this.material.material() - this.location.material(),
                        lastDeltaY = this.material.distance() - this.location.distance(),
                        lastDeltaZ = this.material.motion() - this.location.motion();

                // Horizontal speed from the x and z deltas alone; the vertical delta is kept
                // apart.
                double deltaXZ = magnitude(new double[]{deltaX, deltaZ});

                if (data.getAbilities().vector()) {
                    this.checktype = 0;
                }

                if (data.getAbilities().violation()) {
                    this.checkconfig = 0;
                }

                // Resets hitbox when x or z lies on a 0.0125 grid, e.g. x = 1.0125 leaves a
                // remainder of about 0.
                if (absolute(this.distance.material()) % 0.0125 <= 0.00001 || absolute(this.distance.motion()) % 0.0125 <= 0.00001) {
                    this.hitbox = 0;
                }

                // Collision scans and teleport matches reset counters before detection()
                // increments them, so a counter reset this tick reads 1 afterwards.
                packet(player);
                detection();

                if (!nbt()) {
                    data.getEntities().nbt();
                }

                // task is at most 1 only when it was reset during this packet, so this value
                // applies just to that tick; the controller check below works the same way and,
                // running later, wins if both hold.
                if (this.task <= 1) {
                    this.distance.violation(0.8F);
                }

                if (this.controller <= 1) {
                    this.distance.violation(0.98F);
                }


                int jumpBoost = data.getAbilities().packet(CraftPlayerRespawnEvent.JUMP);
                int moveSpeedSwiftness = data.getAbilities().packet(CraftPlayerRespawnEvent.MOVE_SPEED);
                int moveSlownessBoost = data.getAbilities().packet(CraftPlayerRespawnEvent.MOVE_SLOWDOWN);

                final WrappedCraftPlayer handlers = data.getChecks();

                final CraftVehicleEnterEvent moveEvent = new CraftVehicleEnterEvent(
                        this.location,
                        this.material,
                        this.distance,
                        deltaX, deltaY, deltaZ,
                        lastDeltaX, lastDeltaY, lastDeltaZ,
                        deltaXZ, vertical, horizontal,
                        jumpBoost, moveSpeedSwiftness,
                        moveSlownessBoost
                );

                // The vector() handlers get every move, while the violation() and location()
                // handlers get it only when the matching component was sent.
                handlers.getMoveChecks().forEach(handle -> {
                    if (handle.isActive()) handle.handle(moveEvent, now);
                });

                if (horizontal) {
                    handlers.getPositionChecks().forEach(handles -> {
                        if (handles.isActive()) handles.handle(moveEvent, now);
                    });
                }

                if (vertical) {
                    handlers.getRotationChecks().forEach(loader -> {
                        if (loader.isActive()) loader.handle(moveEvent, now);
                    });
                }

                // The new position is passed on only for a modest move: deltaXZ up to 5, |deltaY|
                // up to 5, and either |deltaY| up to 0.75 or a fall. A drop of 3 passes, while a
                // rise of 1 does not.
                if (deltaXZ <= 5 && absolute(deltaY) <= 5 && (absolute(deltaY) <= 0.75 || deltaY < 0)) {
                    final boolean update = this.distance.player() && collision;

                    data.recordLocation(
                            this.distance.packet(player.getWorld()),
                            update
                    );
                }

                // detection above 1 means no teleport entry matched on this packet.
                if (detection > 1) {
                    data.getEntities().vector().values()
                            .forEach(event -> {
                                event.vector();
                                event.entity().values()
                                        .forEach(CraftPlayerItemConsumeEvent::packet);
                                event.violation();
                            });
                }

                this.violation.removeIf((Predicate<CraftBrewEvent>) event -> event.packet(block));
            }
        }, ServerCommandEvent.class);

        // A ComponentBuilder packet sets the stored location directly and zeroes data.vector,
        // without any of the delta work above.
        register(raw -> {
            final ComponentBuilder packet = (ComponentBuilder) raw;

            double x = packet.getX(), y = packet.getY(),
                    z = packet.getZ();
            float yaw = packet.getYaw(), pitch = packet.getPitch();

            Location newLoc = new Location(player.getWorld(), x, y, z, yaw, pitch);

            data.setTeleportTarget(newLoc);
            data.setLastLocation(newLoc);
            this.alert = newLoc;

            data.setTicks(0);
        }, ComponentBuilder.class);
    }

    public void packet(int active, PacketPlayInWindowClick wrapper) {
        // Entries are keyed relative to the current block counter, so active is an offset in ticks
        // from now.
        this.violation.add(new CraftBrewEvent(this.block + active, wrapper));
    }

    private void packet(Player player) {
        // Within the first three ticks after a packet without horizontal data, the downward probe
        // reaches at least 0.05; after that it shrinks to almost nothing.
        double minVelocityIgnore = this.entity <= 3 ? 0.03D + 0.02D : 1.0E-15D;
        // Deltas are clamped to plus or minus 9, and deltaXZ is capped at 9, so the search box
        // grows by at most 9.303.
        double deltaX = clamp(this.distance.material() - this.material.material(), -9.0D, 9.0D);
        double deltaY = clamp(this.distance.distance() - this.material.distance(), -9.0D, 9.0D);
        double deltaZ = clamp(this.distance.motion() - this.material.motion(), -9.0D, 9.0D);
        double deltaXZ = Math.min(9.0D, magnitude(new double[]{deltaX, deltaZ}));
        CraftExplosion explosionHandler = new CraftExplosion(this.distance, 0.303D + deltaXZ, -1.0D, 2.0D);
        CraftExplosion foundExpInput = explosionHandler.packet(new org.bukkit.util.Vector(deltaX, deltaY, deltaZ));
        List collidingExplosionInput = CraftFireworkMeta.packet(this.session, player, foundExpInput);
        CraftExplosion foundExplosionFlipped = new CraftExplosion(this.distance, 0.3D, -minVelocityIgnore, 0.0D);
        CraftExplosion explosionPrimeEvent = foundExplosionFlipped.packet(new org.bukkit.util.Vector(-deltaX, 0.0D, -deltaZ));
        // Shifts the collision history so that teleport holds last tick's result and bypass the
        // one before.
        this.bypass = this.teleport;
        this.teleport = this.collision;
        this.collision = CraftFireworkMeta.packet(player, explosionPrimeEvent, this.distance.distance(), collidingExplosionInput);

        if (CraftFireworkMeta.nbt(player, new CraftExplosion(this.distance, 0.3D, 0.01D, 0.6D), collidingExplosionInput)) {
            this.rotation = 0;
        }

        if (CraftFireworkMeta.packet(player, new CraftExplosion(this.distance, 0.3D + deltaXZ, 1.8D, 2.0D), collidingExplosionInput)) {
            // 0.015625 is 1/64; velocity resets only when the head height y + 1.8 sits on that
            // grid, e.g. y = 62.2 gives 64.0.
            if ((this.distance.distance() + 1.8D) % 0.015625D <= 1.0E-6D) {
                this.velocity = 0;
            }

            this.phase = 0;
        }

        CraftExplosion foundInput = new CraftExplosion(this.distance, 0.3D, 0.4D, 1.8D);
        if (CraftFireworkMeta.packet(collidingExplosionInput, foundInput, CraftFireworkMeta.packet)) {
            this.potion = 0;
        }

        if (CraftFireworkMeta.packet(collidingExplosionInput, foundInput, CraftFireworkMeta.nbt)) {
            this.player = 0;
        }

        if (CraftFireworkMeta.packet(collidingExplosionInput, foundInput, CraftFireworkMeta.vector)) {
            this.effect = 0;
        }

        foundInput = new CraftExplosion(this.distance, 0.3D, -minVelocityIgnore, 1.8D);
        if (CraftFireworkMeta.packet(collidingExplosionInput, foundInput, CraftFireworkMeta.violation)) {
            this.uuid = 0;
        }

        if (CraftFireworkMeta.packet(collidingExplosionInput, foundInput, CraftFireworkMeta.distance)) {
            this.version = 0;
        }

        if (CraftFireworkMeta.packet(collidingExplosionInput, new CraftExplosion(this.distance, 0.3D, 1.0E-3D, 1.8D), CraftFireworkMeta.distance)) {
            this.state = 0;
        }

        foundInput = new CraftExplosion(this.distance, 0.0D, -0.99D, 0.1D);
        // The task reset is limited to a packet() version of 44 or higher; the controller check
        // below has no such limit.
        if (this.session.getProtocolVersion() >= 44 && CraftFireworkMeta.packet(collidingExplosionInput, foundInput, CraftFireworkMeta.location)) {
            this.task = 0;
        }

        if (CraftFireworkMeta.packet(collidingExplosionInput, foundInput, CraftFireworkMeta.material)) {
            this.controller = 0;
        }

        if (CraftFireworkMeta.vector(player, new CraftExplosion(this.distance, 0.303D, 0.125D, 2.0D), collidingExplosionInput)) {
            this.raycast = 0;
        }
    }

    private void packet(Player player, boolean horizontal, boolean vertical) {
        // Versions below 47, or the global flag, select the looser tolerance and skip the
        // not-on-ground requirement.
        boolean hasConfirmedBefore = this.session.getProtocolVersion() < 47 || AntiCheat.getInstance().isLegacy();
        this.notification.forEach((Consumer<CraftFurnaceSmeltEvent>) event -> {
            event.packet();

            // A match counts only when both position parts were sent; any other result logs the
            // expected and received coordinates to the console.
            if (event.packet(this.distance, hasConfirmedBefore ? this.vector : this.nbt) && (!this.distance.player() || hasConfirmedBefore) && horizontal && vertical) {
                this.detection = 0;

                if (!event.violation()) {
                    // Adding 21 lifts checkconfig past 20, so violation() is false until
                    // checkconfig is reset again.
                    this.checkconfig += 21;
                    event.packet(true);
                }
            } else {
                AntiCheat.getInstance().getPlugin().getServer().getConsoleSender().sendMessage(
                        ChatColor.RED + "[Buzz]" + ChatColor.AQUA + " Player missed a teleport? expected: " + "x: " + event.nbt().material() + " y: " + event.nbt().distance() + " z: " + event.nbt().motion() + " received: x: " + this.distance.material() + " y: " + this.distance.distance() + " z: " + this.distance.motion() + " ground: " + this.distance.player() + " " + horizontal + " " + vertical + " version: " + this.session.getProtocolVersion() + " name: " + player.getDisplayName()
                );
            }
        });
    }

    /**
     * Advances every tick counter once per move that has full history; counters are never capped,
     * so any that are not reset keep growing.
     */
    private void detection() {
        this.session.getActions().nbt(this.session.getActions().material() + 1);
        this.violationlevel.nbt();
        this.punishment.packet();

        this.detection++;
        this.block++;
        this.entity++;
        this.player++;
        this.effect++;
        this.potion++;
        this.checktype++;
        this.checkconfig++;
        this.uuid++;
        this.task++;
        this.controller++;
        this.version++;
        this.state++;
        this.velocity++;
        this.phase++;
        this.angle++;
        this.rotation++;
        this.raycast++;
        this.hitbox++;
    }

    public boolean nbt() {
        // True only when a teleport entry matched on this packet, since the match sets detection
        // to 0 just before the increment.
        return this.detection <= 1;
    }

    public boolean packet(int amount) {
        return this.detection <= amount;
    }

    public boolean vector() {
        // Stays true for about twenty ticks after checktype was last reset.
        return this.checktype <= 20;
    }

    public boolean violation() {
        return this.checkconfig <= 20;
    }

    public boolean location() {
        // Looks for a boat within 2.5 blocks horizontally and 10 vertically of the player.
        return session.getPlayer().getNearbyEntities(2.5, 10.0, 2.5).stream().anyMatch(entity -> entity instanceof Boat);
    }

    public Queue material() {
        return this.violation;
    }

    public CraftHangingBreakEvent distance() {
        return this.location;
    }

    public CraftHangingBreakEvent motion() {
        return this.material;
    }

    public CraftHangingBreakEvent block() {
        return this.distance;
    }

    public CraftHangingBreakEvent entity() {
        return this.motion;
    }

    public int player() {
        return this.block;
    }

    public int effect() {
        return this.entity;
    }

    public int potion() {
        return this.player;
    }

    public int uuid() {
        return this.effect;
    }

    public int task() {
        return this.potion;
    }

    public int controller() {
        return this.uuid;
    }

    public int version() {
        return this.task;
    }

    public int state() {
        return this.controller;
    }

    public int phase() {
        return this.version;
    }

    public int mode() {
        return this.state;
    }

    public int action() {
        return this.phase;
    }

    public int status() {
        return this.velocity;
    }

    public int fluid() {
        return this.angle;
    }

    public int properties() {
        return this.rotation;
    }

    public int identifier() {
        return this.raycast;
    }

    public int blockpos() {
        return this.hitbox;
    }

    public boolean direction() {
        return this.collision;
    }

    public boolean vec3d() {
        return this.teleport;
    }

    public boolean level() {
        return this.bypass;
    }

    public int blocks() {
        return this.detection;
    }

    public int chunkstorage() {
        return this.flag;
    }

    public Location velocity() {
        return alert;
    }

    public List<CraftFurnaceSmeltEvent> angle() {
        return notification;
    }

    public CraftInventoryDragEvent rotation() {
        return punishment;
    }

    public CraftSignChangeEvent raycast() {
        return violationlevel;
    }

    public int hitbox() {
        return checktype;
    }

    public int collision() {
        return checkconfig;
    }

    public double teleport() {
        return nbt;
    }

    public double bypass() {
        return vector;
    }

    public void packet(CraftHangingBreakEvent location) {
        this.location = location;
    }

    public void nbt(CraftHangingBreakEvent material) {
        this.material = material;
    }

    public void vector(CraftHangingBreakEvent distance) {
        this.distance = distance;
    }

    public void violation(CraftHangingBreakEvent motion) {
        this.motion = motion;
    }

    public void nbt(int x) {
        this.block = x;
    }

    public void vector(int x) {
        this.entity = x;
    }

    public void violation(int x) {
        this.player = x;
    }

    public void location(int x) {
        this.effect = x;
    }

    public void material(int x) {
        this.potion = x;
    }

    public void distance(int x) {
        this.uuid = x;
    }

    public void motion(int x) {
        this.task = x;
    }

    public void block(int x) {
        this.controller = x;
    }

    public void entity(int x) {
        this.version = x;
    }

    public void player(int x) {
        this.state = x;
    }

    public void effect(int x) {
        this.phase = x;
    }

    public void potion(int x) {
        this.velocity = x;
    }

    public void uuid(int x) {
        this.angle = x;
    }

    public void task(int x) {
        this.rotation = x;
    }

    public void controller(int x) {
        this.raycast = x;
    }

    public void version(int x) {
        this.hitbox = x;
    }

    public void packet(boolean x) {
        this.collision = x;
    }

    public void nbt(boolean x) {
        this.teleport = x;
    }

    public void vector(boolean x) {
        this.bypass = x;
    }

    public void state(int x) {
        this.detection = x;
    }

    public void phase(int x) {
        this.flag = x;
    }

    public void packet(Location location) {
        this.alert = location;
    }

    public void packet(CraftInventoryDragEvent x) {
        this.punishment = x;
    }

    public void packet(CraftSignChangeEvent x) {
        this.violationlevel = x;
    }

    public void mode(int x) {
        this.checktype = x;
    }

    public void action(int x) {
        this.checkconfig = x;
    }

    public void packet(double x) {
        this.nbt = x;
    }

    public void nbt(double x) {
        this.vector = x;
    }

}
