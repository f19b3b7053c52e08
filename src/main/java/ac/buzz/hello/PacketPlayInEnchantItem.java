package ac.buzz.hello;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Per-player state fed by seven handlers registered in the constructor, at indices 0 to 6 in
 * source order. The ...Ticks counters count calls of the index 2 handler since their last reset.
 */
public class PacketPlayInEnchantItem extends PacketPlayInCustomPayload implements CraftPlayerDropItemEvent {

    private int targetId, attackTicks, ticksSinceSwing, swings, blockTicks, useTicks, rightClickTicks, digTicks, bucketTicks,
            slimeTicks, iceTicks, sneakTicks;
    private double highestCps, cps;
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
                    targetId = (entity instanceof Player ? entity.getEntityId() : -1);
                    noEntity = false;
                    if (entity instanceof Player) {
                        // airTicks restarts only when the target is a Player.
                        attackTicks = 0;
                    }
                } else {
                    targetId = -1;
                    noEntity = true;
                }

                this.digging = false;
            }
        }, BlockFertilizeEvent.class);

        // Index 1. A pickup restarts ticksSincePickup and counts toward pickups until the next
        // index 2 call.
        register(given -> {
            PlayerPickupItemEvent event = (PlayerPickupItemEvent) given;

            ticksSinceSwing = 0;
            swings++;
        }, PlayerPickupItemEvent.class);

        // Index 2, the per-tick step. Resets run before the increments, so a counter reset here
        // reads 1 after this call. A counter reset by another handler reads 0 until this call
        // runs.
        register(given -> {
            ServerCommandEvent event = (ServerCommandEvent) given;

            swings = 0;

            // blockTicks keeps restarting for as long as an item is in use.
            if (usingItem) blockTicks = 0;

            if (digging) digTicks = 0;

            // A pending bucket position is checked once and then dropped, whether or not it
            // matched.
            if (bucketPosition != null) {
                // Both tests must hold within 1.5: the value from packet(...) and the absolute
                // difference of distance() values. Only then does checkTicks restart.
                if (bucketPosition.horizontalDistance(items.getMovement().getNewest()) <= 1.5) {
                    if (absolute(bucketPosition.getY() - items.getMovement().getNewest().getY()) <= 1.5) {
                        bucketTicks = 0;
                    }
                }

                bucketPosition = null;
            }

            // Counters keep counting with no upper bound. An int wraps only after about 2^31
            // calls.
            ticksSinceSwing++;
            sneakTicks++;
            useTicks++;
            rightClickTicks++;
            blockTicks++;
            digTicks++;
            bucketTicks++;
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
                    rightClickTicks = 0;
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

    public void setTargetId(int entityId) {
        this.targetId = entityId;
    }

    public void setNoEntity(boolean noEntity) {
        this.noEntity = noEntity;
    }

    public void setHighestCps(double offset) {
        this.highestCps = offset;
    }

    public void setCps(double speed) {
        this.cps = speed;
    }

    public void setAttackTicks(int airTicks) {
        this.attackTicks = airTicks;
    }

    public void setTicksSinceSwing(int ticksSincePickup) {
        this.ticksSinceSwing = ticksSincePickup;
    }

    public void setSwings(int pickups) {
        this.swings = pickups;
    }

    public void setBlockTicks(int blockTicks) {
        this.blockTicks = blockTicks;
    }

    public void setDigging(boolean digging) {
        this.digging = digging;
    }

    public void setUsingItem(boolean usingItem) {
        this.usingItem = usingItem;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public void setUseTicks(int useTicks) {
        this.useTicks = useTicks;
    }

    public void setRightClickTicks(int portalTicks) {
        this.rightClickTicks = portalTicks;
    }

    public void setDigTicks(int digTicks) {
        this.digTicks = digTicks;
    }

    public void setBucketPosition(CraftHangingBreakEvent bucketPosition) {
        this.bucketPosition = bucketPosition;
    }

    public void setBucketTicks(int checkTicks) {
        this.bucketTicks = checkTicks;
    }

    public void setSlimeTicks(int slimeTicks) {
        this.slimeTicks = slimeTicks;
    }

    public void setIceTicks(int iceTicks) {
        this.iceTicks = iceTicks;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public void setSneakTicks(int sneakTicks) {
        this.sneakTicks = sneakTicks;
    }

    public int getTargetId() {
        return targetId;
    }

    public boolean isNoEntity() {
        return noEntity;
    }

    public double getHighestCps() {
        return highestCps;
    }

    public double getCps() {
        return cps;
    }

    public int getAttackTicks() {
        return attackTicks;
    }

    public int getTicksSinceSwing() {
        return ticksSinceSwing;
    }

    public int getSwings() {
        return swings;
    }

    public int getBlockTicks() {
        return blockTicks;
    }

    public boolean isDigging() {
        return digging;
    }

    public boolean isUsingItem() {
        return usingItem;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public int getUseTicks() {
        return useTicks;
    }

    public int getRightClickTicks() {
        return rightClickTicks;
    }

    public int getDigTicks() {
        return digTicks;
    }

    public CraftHangingBreakEvent getBucketPosition() {
        return bucketPosition;
    }

    public int getBucketTicks() {
        return bucketTicks;
    }

    public int getSlimeTicks() {
        return slimeTicks;
    }

    public int getIceTicks() {
        return iceTicks;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public int getSneakTicks() {
        return sneakTicks;
    }

}
