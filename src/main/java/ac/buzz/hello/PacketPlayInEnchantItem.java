package ac.buzz.hello;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Per-player state fed by seven handlers registered in the constructor, at indices 0 to 6 in
 * source order. The ...Ticks counters count calls of the index 2 handler since their last reset.
 */
public class PacketPlayInEnchantItem extends PacketPlayInCustomPayload implements CraftPlayerDropItemEvent {

    private int entityId, airTicks, ticksSincePickup, pickups, blockTicks, useTicks, portalTicks, digTicks, checkTicks,
            slimeTicks, iceTicks, sneakTicks;
    private double offset, speed;
    private boolean noEntity, digging, usingItem, sprinting, sneaking;
    private CraftHangingBreakEvent bucketPosition;

    public PacketPlayInEnchantItem(PacketPlayOutWindowItems items) {
        super(items);

        // Index 0. Only the ATTACK kind changes state. A non-player target is stored as id -1 but
        // still clears noEntity.
        register(given -> {
            BlockFertilizeEvent event = (BlockFertilizeEvent) given;

            if (event.getAction() == BrewingStandFuelEvent.ATTACK) {
                Entity entity = event.getEntity();
                if (entity != null) {
                    entityId = (entity instanceof Player ? entity.getEntityId() : -1);
                    noEntity = false;
                    if (entity instanceof Player) {
                        // airTicks restarts only when the target is a Player.
                        airTicks = 0;
                    }
                } else {
                    entityId = -1;
                    noEntity = true;
                }

                this.digging = false;
            }
        }, BlockFertilizeEvent.class);

        // Index 1. A pickup restarts ticksSincePickup and counts toward pickups until the next
        // index 2 call.
        register(given -> {
            PlayerPickupItemEvent event = (PlayerPickupItemEvent) given;

            ticksSincePickup = 0;
            pickups++;
        }, PlayerPickupItemEvent.class);

        // Index 2, the per-tick step. Resets run before the increments, so a counter reset here
        // reads 1 after this call. A counter reset by another handler reads 0 until this call
        // runs.
        register(given -> {
            ServerCommandEvent event = (ServerCommandEvent) given;

            pickups = 0;

            // blockTicks keeps restarting for as long as an item is in use.
            if (usingItem) blockTicks = 0;

            if (digging) digTicks = 0;

            // A pending bucket position is checked once and then dropped, whether or not it
            // matched.
            if (bucketPosition != null) {
                // Both tests must hold within 1.5: the value from packet(...) and the absolute
                // difference of distance() values. Only then does checkTicks restart.
                if (bucketPosition.packet(items.getMovement().block()) <= 1.5) {
                    if (absolute(bucketPosition.distance() - items.getMovement().block().distance()) <= 1.5) {
                        checkTicks = 0;
                    }
                }

                bucketPosition = null;
            }

            // Counters keep counting with no upper bound. An int wraps only after about 2^31
            // calls.
            ticksSincePickup++;
            sneakTicks++;
            useTicks++;
            portalTicks++;
            blockTicks++;
            digTicks++;
            checkTicks++;
            slimeTicks++;
            iceTicks++;
        }, ServerCommandEvent.class);

        // Index 3. Sneak start and stop both restart sneakTicks. Sprint changes touch no counter.
        register(given -> {
            InventoryCreativeEvent event = (InventoryCreativeEvent) given;

            switch (event.getAction()) {
                case START_SPRINTING:
                    sprinting = true;
                    break;
                case STOP_SPRINTING:
                    sprinting = false;
                    break;
                case START_SNEAKING:
                    sneaking = true;
                    sneakTicks = 0;
                    break;
                case STOP_SNEAKING:
                    sneakTicks = 0;
                    sneaking = false;
                    break;
            }
        }, InventoryCreativeEvent.class);

        // Index 4. Only the listed actions change state; any other action is ignored.
        register(given -> {
            PlayerDropItemEvent event = (PlayerDropItemEvent) given;

            LingeringPotionSplashEvent action = event.getStatus();

            switch (action) {
                case START_DESTROY_BLOCK:
                    digging = true;
                    break;
                case STOP_DESTROY_BLOCK:
                case ABORT_DESTROY_BLOCK:
                    digging = false;
                    break;
                case RELEASE_USE_ITEM:
                    usingItem = false;
                    useTicks = 0;
                    break;
            }
        }, PlayerDropItemEvent.class);

        // Index 5. It does nothing while violation() is null. When packet() is true, portalTicks
        // restarts and the item switch is skipped.
        register(given -> {
            PortalCreateEvent event = (PortalCreateEvent) given;

            if (event.getItem() != null) {
                if (event.isUseItem()) {
                    portalTicks = 0;
                } else {
                    switch (event.getItem().getType()) {
                        case WATER_BUCKET:
                        case LAVA_BUCKET:
                            // The +0.5 on X and Z moves the point to the block's horizontal
                            // centre; Y is used as is. Example: block 10,64,-3 becomes
                            // 10.5,64,-2.5.
                            bucketPosition = new CraftHangingBreakEvent(
                                    event.getPosition().getX() + 0.5,
                                    event.getPosition().getY(),
                                    event.getPosition().getZ() + 0.5);
                            break;
                        case SLIME_BLOCK:
                            slimeTicks = 0;
                            break;
                        case ICE:
                        case PACKED_ICE:
                            iceTicks = 0;
                            break;
                    }
                }
            }

            // The in-use test below runs even when packet() was true above.
            boolean useful = false;

            if (event.getItem() != null) {
                if (event.getItem().getType().isEdible()) {
                    useful = true;
                } else {
                    switch (event.getItem().getType()) {
                        case WOOD_SWORD:
                        case STONE_SWORD:
                        case GOLD_SWORD:
                        case IRON_SWORD:
                        case DIAMOND_SWORD:
                        case BOW:
                            useful = true;
                            break;
                    }
                }

                // Use-item starts only for edible items, swords or bows. The position must be
                // (-1,-1,-1) or (-1,255,-1), packet() must be true, and location(), material() and
                // distance() must all be 0.
                if (useful) {
                    boolean atMinusOne = event.getPosition().getX() == -1
                            && (event.getPosition().getY() == -1 || event.getPosition().getY() == 255)
                            && event.getPosition().getZ() == -1;
                    boolean allZero = event.getCursorX() == 0 && event.getCursorY() == 0 && event.getCursorZ() == 0;
                    if (atMinusOne && event.isUseItem() && allZero) {
                        usingItem = true;
                    }
                }
            }
        }, PortalCreateEvent.class);

        // Index 6 unconditionally clears usingItem.
        register(given -> {
            EntityPortalEvent event = (EntityPortalEvent) given;

            usingItem = false;
        }, EntityPortalEvent.class);
    }

    public void packet(int entityId) {
        this.entityId = entityId;
    }

    public void packet(boolean noEntity) {
        this.noEntity = noEntity;
    }

    public void packet(double offset) {
        this.offset = offset;
    }

    public void nbt(double speed) {
        this.speed = speed;
    }

    public void nbt(int airTicks) {
        this.airTicks = airTicks;
    }

    public void vector(int ticksSincePickup) {
        this.ticksSincePickup = ticksSincePickup;
    }

    public void violation(int pickups) {
        this.pickups = pickups;
    }

    public void location(int blockTicks) {
        this.blockTicks = blockTicks;
    }

    public void nbt(boolean digging) {
        this.digging = digging;
    }

    public void vector(boolean usingItem) {
        this.usingItem = usingItem;
    }

    public void violation(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public void material(int useTicks) {
        this.useTicks = useTicks;
    }

    public void distance(int portalTicks) {
        this.portalTicks = portalTicks;
    }

    public void motion(int digTicks) {
        this.digTicks = digTicks;
    }

    public void packet(CraftHangingBreakEvent bucketPosition) {
        this.bucketPosition = bucketPosition;
    }

    public void block(int checkTicks) {
        this.checkTicks = checkTicks;
    }

    public void entity(int slimeTicks) {
        this.slimeTicks = slimeTicks;
    }

    public void player(int iceTicks) {
        this.iceTicks = iceTicks;
    }

    public void location(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public void effect(int sneakTicks) {
        this.sneakTicks = sneakTicks;
    }

    public int nbt() {
        return entityId;
    }

    public boolean vector() {
        return noEntity;
    }

    public double violation() {
        return offset;
    }

    public double location() {
        return speed;
    }

    public int material() {
        return airTicks;
    }

    public int distance() {
        return ticksSincePickup;
    }

    public int motion() {
        return pickups;
    }

    public int block() {
        return blockTicks;
    }

    public boolean entity() {
        return digging;
    }

    public boolean player() {
        return usingItem;
    }

    public boolean effect() {
        return sprinting;
    }

    public int potion() {
        return useTicks;
    }

    public int uuid() {
        return portalTicks;
    }

    public int task() {
        return digTicks;
    }

    public CraftHangingBreakEvent controller() {
        return bucketPosition;
    }

    public int version() {
        return checkTicks;
    }

    public int state() {
        return slimeTicks;
    }

    public int phase() {
        return iceTicks;
    }

    public boolean mode() {
        return sneaking;
    }

    public int action() {
        return sneakTicks;
    }

}
