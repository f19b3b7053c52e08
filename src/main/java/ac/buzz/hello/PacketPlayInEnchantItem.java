/*
 * Tracks one player's combat, digging, item-use, sprint and sneak state from incoming events; each
 * handler's index is fixed by its place in the constructor. The index 2 handler works as a tick.
 * It first applies resets that depend on flags set by other handlers, then advances its counters,
 * so those counters read ticks since the last matching event. A bucket placement recorded by index
 * 5 is checked once against the newest movement position on the next index 2 call and then
 * dropped. Each field has a plain setter and getter for outside code.
 */
package ac.buzz.hello;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Per-player state fed by seven handlers registered in the constructor, at indices 0 to 6 in
 * source order. The ...Ticks counters count calls of the index 2 handler since their last reset,
 * except attackTicks, which the movement tracker's tickCounters() advances.
 */
public class PacketPlayInEnchantItem extends PacketPlayInCustomPayload implements CraftPlayerDropItemEvent {

    /**
     * All counters start at 0 and nothing here caps them, so they keep growing while their reset
     * events are absent; sneakTicks also restarts on either sneak toggle at index 3.
     */
    private int targetId, attackTicks, ticksSinceSwing, swings, blockTicks, useTicks, rightClickTicks, digTicks, bucketTicks,
            slimeTicks, iceTicks, sneakTicks;
    /**
     * Only the setters write highestCps and cps; no handler in this class changes them.
     */
    private double highestCps, cps;
    private boolean noEntity, digging, usingItem, sprinting, sneaking;
    /**
     * Block-centred spot of the latest water or lava bucket placement, or null once the next index
     * 2 call has checked it.
     */
    private CraftHangingBreakEvent bucketPosition;

    public PacketPlayInEnchantItem(PacketPlayOutWindowItems data) {
        super(data);

        // Index 0. Only ATTACK actions change state; for a non-player entity targetId becomes -1
        // while noEntity turns false.
        register(event -> {
            if (event.getAction() == BrewingStandFuelEvent.ATTACK) {
                Entity entity = event.getEntity();
                if (entity != null) {
                    targetId = (entity instanceof Player ? entity.getEntityId() : -1);
                    noEntity = false;
                    if (entity instanceof Player) {
                        // attackTicks restarts only when the target is a Player.
                        attackTicks = 0;
                    }
                } else {
                    // With no resolvable entity, targetId is -1 as for non-players, and noEntity
                    // tells the two cases apart.
                    targetId = -1;
                    noEntity = true;
                }

                // Every attack ends digging, including one with no entity.
                this.digging = false;
            }
        }, BlockFertilizeEvent.class);

        // Index 1. A swing (arm animation) restarts ticksSinceSwing and counts toward swings until
        // the next index 2 call.
        register(event -> {
            ticksSinceSwing = 0;
            swings++;
        }, PlayerPickupItemEvent.class);

        // Index 2. Resets run before the increments, so a counter reset here reads 1 when the call
        // ends; for example, while digging is true, digTicks goes to 0 then 1 on each call. swings
        // is cleared without an increment, so it holds the swings seen since the previous call.
        register(event -> {
            swings = 0;

            // While usingItem stays true, blockTicks reads 1 after each call and only grows once
            // use ends.
            if (usingItem) blockTicks = 0;

            if (digging) digTicks = 0;

            if (bucketPosition != null) {
                // Both tests must hold within 1.5: the value from horizontalDistance(...) and the
                // absolute difference of getY() values. Only then does bucketTicks restart.
                if (bucketPosition.horizontalDistance(data.getMovement().getNewest()) <= 1.5) {
                    if (absolute(bucketPosition.getY() - data.getMovement().getNewest().getY()) <= 1.5) {
                        bucketTicks = 0;
                    }
                }

                // Cleared whether or not both tests passed, so each placement is checked exactly
                // once.
                bucketPosition = null;
            }

            // attackTicks and swings are not advanced here.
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

        // Index 3. Actions other than the four listed fall through the switch and change nothing.
        register(event -> {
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

        // Index 4. Other statuses are ignored; release-use and index 6 are the handlers that clear
        // usingItem.
        register(event -> {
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

        // Index 5. It does nothing while getItem() is null. When isUseItem() is true,
        // rightClickTicks restarts and the item switch is skipped.
        register(event -> {
            if (event.getItem() != null) {
                if (event.isUseItem()) {
                    rightClickTicks = 0;
                } else {
                    switch (event.getItem().getType()) {
                        case WATER_BUCKET:
                        case LAVA_BUCKET:
                            // Adds 0.5 to X and Z to reach the block centre and leaves Y
                            // unchanged; for example, position (10, 64, -3) is stored as (10.5,
                            // 64, -2.5).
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

            // The in-use test below runs even when isUseItem() was true above.
            boolean useful = false;

            if (event.getItem() != null) {
                // Edible items are accepted first, so food skips the switch.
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
                // (-1,-1,-1) or (-1,255,-1), isUseItem() must be true, and getCursorX(),
                // getCursorY() and getCursorZ() must all be 0.
                if (useful) {
                    boolean atMinusOne = event.getPosition().getX() == -1
                            && (event.getPosition().getY() == -1 || event.getPosition().getY() == 255)
                            && event.getPosition().getZ() == -1;
                    boolean allZero = event.getCursorX() == 0 && event.getCursorY() == 0 && event.getCursorZ() == 0;
                    // Any other combination leaves usingItem as it was; this handler never clears
                    // it.
                    if (atMinusOne && event.isUseItem() && allZero) {
                        usingItem = true;
                    }
                }
            }
        }, PortalCreateEvent.class);

        // Index 6. Clears usingItem for every event of its type, with no condition.
        register(event -> {
            usingItem = false;
        }, EntityPortalEvent.class);
    }

    /**
     * The setters assign without checks, letting outside code override what the handlers maintain,
     * such as forcing swings back to 0.
     */
    public void setTargetId(int entityId) {
        this.targetId = entityId;
    }

    public void setNoEntity(boolean noEntity) {
        this.noEntity = noEntity;
    }

    public void setHighestCps(double highestCps) {
        this.highestCps = highestCps;
    }

    public void setCps(double cps) {
        this.cps = cps;
    }

    public void setAttackTicks(int attackTicks) {
        this.attackTicks = attackTicks;
    }

    public void setTicksSinceSwing(int ticksSinceSwing) {
        this.ticksSinceSwing = ticksSinceSwing;
    }

    public void setSwings(int swings) {
        this.swings = swings;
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

    public void setRightClickTicks(int rightClickTicks) {
        this.rightClickTicks = rightClickTicks;
    }

    public void setDigTicks(int digTicks) {
        this.digTicks = digTicks;
    }

    public void setBucketPosition(CraftHangingBreakEvent bucketPosition) {
        this.bucketPosition = bucketPosition;
    }

    public void setBucketTicks(int bucketTicks) {
        this.bucketTicks = bucketTicks;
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

    /**
     * targetId is -1 after an attack on a non-player or a missing entity.
     */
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

    /**
     * Set by index 5 or setBucketPosition; the next index 2 call checks and clears it.
     */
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

    /**
     * Counts index 2 calls since the last sneak toggle or setSneakTicks call.
     */
    public int getSneakTicks() {
        return sneakTicks;
    }

}
