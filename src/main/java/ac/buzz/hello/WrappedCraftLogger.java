package ac.buzz.hello;

import static java.lang.Math.abs;

import org.bukkit.block.Block;
import org.bukkit.event.block.BlockPlaceEvent;
import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Scaffold check that builds a weighted buffer from sideways placements against recently placed
 * blocks.
 */
@Vector(
        violation = Violation.SCAFFOLD,
        variant = "D",
        minimum = -1,
        punishVl = 20
)
public class WrappedCraftLogger extends WrappedServiceProvider {

    private double weightedBuffer;
    /**
     * airPlaceCount counts face-255 events since the last counted placement; lastFace holds the last
     * other face.
     */
    private int airPlaceCount, lastFace;
    private Block lastPlaced, secondLastPlaced; // The last and the second to last placed blocks
    private boolean faceChanged;

    public WrappedCraftLogger(PacketPlayOutWindowItems serviceLoader) {
        super(serviceLoader);
    }

    @Override
    public void handle(SpawnReason event, long lastTimestamp) {
        // Face 255 only adds to the count, while any other face change marks a face change (faceChanged).
        if (event instanceof PortalCreateEvent portal) {
            if (portal.getFace() == 255) {
                // Face 255 is only counted and does not change the last face
                airPlaceCount ++;
            } else {
                if (portal.getFace() != lastFace) {
                    faceChanged = true;
                }
                lastFace = portal.getFace();
            }
        } else if (event instanceof ServerCommandEvent) {
            // Each ServerCommandEvent lowers the buffer by the configured amount, never below
            // zero.
            this.weightedBuffer = Math.max(this.weightedBuffer - settings.getScaffoldDDecay().getValue(), 0);
        }
    }

    @Override
    public boolean isApplicable() {
        return session == null || !settings.getPrinterMode().getValue();
    }

    /**
     * Cancelled placements are ignored and do not advance the two remembered blocks.
     */
    public void onBlockPlace(BlockPlaceEvent e) {
        if (e.isCancelled()) {
            return;
        }

        var placed = e.getBlock();
        var replace = e.getBlockAgainst();
        if (lastPlaced != null && secondLastPlaced != null) {
            var replaceLocation = replace.getLocation();
            var previousLocation = lastPlaced.getLocation();
            var skipLocation = secondLastPlaced.getLocation();
            // Exact coordinate equality because block locations are whole numbers.
            var sameLocation = replaceLocation.getX() == previousLocation.getX()
                    && replaceLocation.getY() == previousLocation.getY()
                    && replaceLocation.getZ() == previousLocation.getZ();
            var intendedLocation = replaceLocation.getX() == skipLocation.getX()
                    && replaceLocation.getY() == skipLocation.getY()
                    && replaceLocation.getZ() == skipLocation.getZ();

            // Only placements against one of the two previously placed blocks, sideways and below the player
            if (sameLocation || intendedLocation) {
                // Same height as the clicked block and at least 0.925 below the value from
                // movement.getNewest().getY().
                if (placed.getY() == replace.getY() && (placed.getY() + 0.925) <= movement.getNewest().getY()) {
                    // Placing straight up or down from the clicked block is not counted.
                    if (placed.getX() != replace.getX() || placed.getZ() != replace.getZ()) {
                        var simple = actions.isSneaking() || actions.getSneakTicks() <= 3;
                        var grounded = movement.getNewest().isOnGround() && movement.getPrevious().isOnGround();
                        // Run applies only when not simple, with no face-255 events since the last
                        // count, and both positions on the ground.
                        var run = !simple && airPlaceCount == 0 && grounded;
                        var rotationChange = angleDiff(movement.getNewest().getYaw(), movement.getPrevious().getYaw())
                                + abs(movement.getNewest().getPitch() - movement.getPrevious().getPitch());
                        var weight = 0d;

                        // Buffer weight depends on the placing style
                        if (run) {
                            weight = 1.375d;
                        } else if (airPlaceCount > 0 && (simple || !grounded)) {
                            weight = .75d;
                        } else if (simple) {
                            weight = 1.0d;
                        } else {
                            weight = airPlaceCount > 0 ? 1.05d : 1.25d;
                        }

                        // A combined rotation change above 25 raises the weight by half, e.g.
                        // 1.25 to 1.875.
                        if (rotationChange > 25) weight *= 1.5d;
                        if (faceChanged) { // Block face changed since the last placement
                            weight *= 0.7d;
                            faceChanged = false;
                        }

                        var limit = 12.0d;
                        // Capped at 12, so reaching the limit flags on every further counted
                        // placement until it decays.
                        weightedBuffer = Math.min(this.weightedBuffer + weight, limit);
                        if (weightedBuffer >= limit) {
                            addViolation();
                            if (this.settings.getScaffoldDCancelPlacement().getValue()) {
                                // Cancels the placement only when settings.getScaffoldDCancelPlacement() allows it.
                                e.setCancelled(true);
                            }
                        } else {
                            reduceValue(.05d);
                        }
                        // Reset only after a counted placement.
                        airPlaceCount = 0;
                    }
                }
            }
        }
        // Shifts the history so the two last placed blocks stay in order.
        secondLastPlaced = lastPlaced;
        lastPlaced = placed;
    }

}
