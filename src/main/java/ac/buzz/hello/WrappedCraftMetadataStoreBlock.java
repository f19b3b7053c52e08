package ac.buzz.hello;

import static java.lang.Math.abs;

import java.util.ArrayList;
import java.util.List;
import org.syronex.anticheat.AntiCheat;
import org.syronex.anticheat.check.NBT;
import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

/**
 * Compares rotation deltas with the closest of three candidate values over batches of 100 updates.
 */
@Vector(violation = Violation.KILL_AURA,variant = "F",minimum = -1,stage = NBT.EXPERIMENTAL)
public class WrappedCraftMetadataStoreBlock extends WrappedServiceHandle {

    /**
     * targetAngles holds the chosen candidates and yawDeltas the measured yaw deltas; both grow
     * together and clear together.
     */
    private final List<Float> targetAngles = new ArrayList<>(),
            yawDeltas = new ArrayList<>();
    private double streak, score;
    /**
     * Batch length; at one value per list per qualifying update, a full batch takes 100 such
     * updates.
     */
    private final int batchSize = 100;
    private final double minCorrelation = 0.375;

    public WrappedCraftMetadataStoreBlock(PacketPlayOutWindowItems base) {
        super(base);
    }

    // Returns the candidate closest to the target value
    private float closest(float target, float... candidates) {
        // Needs at least one candidate; on ties the earlier one is kept because the comparison is
        // strict.
        var closest = candidates[0];
        for (var i = 1; i < candidates.length; i++) if (abs(target - closest) > abs(target - candidates[i])) closest = candidates[i];
        return closest;
    }

    @Override
    public void handle(CraftVehicleEnterEvent rotations, long timestamp) {
        var exempt = actions.getAttackTicks() > 3 || movement.teleportedWithin(3);
        // Every 600 ticks by movement.getMoves(), any accumulated score is passed on and reset, even
        // on exempt updates.
        if (score > 0.0 && movement.getMoves() % 600 == 0) {
            addViolation(score);
            score = 0.0;
        }
        if (exempt) return;
        var targetId = actions.getTargetId();
        var target = (CraftPlayerChangedWorldEvent) entities.getTrackedEntities().get(targetId);
        var targetData = AntiCheat.getInstance().getPlayerData().get(targetId);
        // Both the target object and its data must exist, or the update is dropped.
        if (target == null || targetData == null) return;
        var deltaYaw = angleDiff(rotations.getNewest().getYaw(), rotations.getPrevious().getYaw());
        // Only deltas strictly between 0 and 45 are sampled.
        if (!(deltaYaw > 0.0f && deltaYaw < 45.0f)) return;
        var current = movement.getNewest();
        var previousToCurrent = movement.getPrevious().withRotationOf(current);
        var currentToPrevious = current.withRotationOf(movement.getPrevious());
        var closest = this.closest(deltaYaw, this.angle(currentToPrevious, target.getCenter()),
                this.angle(previousToCurrent, target.getCenter()),
                this.angle(current, target.getCenter()));
        yawDeltas.add(deltaYaw);
        targetAngles.add(closest);
        if (this.yawDeltas.size() < batchSize || this.targetAngles.size() < batchSize)
            return;
        // A batch result of at least 0.375 raises streak; from 3 on, each such batch adds one to
        // score.
        if (this.correlation(this.targetAngles, this.yawDeltas, batchSize) >= minCorrelation) {
            this.streak += 1;
            if (this.streak >= 3) {
                score += 1;
                // Caps the streak at 3 so one good batch, minus 0.25, drops it below the threshold
                // again.
                streak = 3;
            }
        } else {
            if (score > 0.0) {
                // Decays the score by 0.1 per clean batch, never below zero; reduceValue(.1) is called
                // only once it is zero.
                score = Math.max(0.0, score - .1);
            } else {
                reduceValue(.1);
            }
            this.streak = Math.max(0, streak - 0.25);
        }
        // Lists are cleared after every full batch, so batches never overlap.
        yawDeltas.clear();
        targetAngles.clear();
    }
}
