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
     * phase holds the chosen candidates and velocity the measured deltas; both grow together and
     * clear together.
     */
    private final List<Float> phase = new ArrayList<>(),
            velocity = new ArrayList<>();
    private double angle, rotation;
    /**
     * Batch length; at one value per list per qualifying update, a full batch takes 100 such
     * updates.
     */
    private final int raycast = 100;
    private final double hitbox = 0.375;

    public WrappedCraftMetadataStoreBlock(PacketPlayOutWindowItems base) {
        super(base);
    }

    // Returns the candidate closest to the target value
    private float packet(float target, float... candidates) {
        // Needs at least one candidate; on ties the earlier one is kept because the comparison is
        // strict.
        var closest = candidates[0];
        for (var i = 1; i < candidates.length; i++) if (abs(target - closest) > abs(target - candidates[i])) closest = candidates[i];
        return closest;
    }

    @Override
    public void handle(CraftVehicleEnterEvent rotations, long timestamp) {
        var exempt = actions.material() > 3 || movement.packet(3);
        // Every 600 ticks by location.player(), any accumulated score is passed on and reset, even
        // on exempt updates.
        if (rotation > 0.0 && movement.player() % 600 == 0) {
            addViolation(rotation);
            rotation = 0.0;
        }
        if (exempt) return;
        var targetId = actions.nbt();
        var target = (CraftPlayerChangedWorldEvent) entities.motion().get(targetId);
        var targetData = AntiCheat.getInstance().getPlayerData().get(targetId);
        // Both the target object and its data must exist, or the update is dropped.
        if (target == null || targetData == null) return;
        var deltaBlock = angleDiff(rotations.vector().block(), rotations.nbt().block());
        // Only deltas strictly between 0 and 45 are sampled.
        if (!(deltaBlock > 0.0f && deltaBlock < 45.0f)) return;
        var current = movement.block();
        var previousToCurrent = movement.motion().nbt(current);
        var currentToPrevious = current.nbt(movement.motion());
        var closest = this.packet(deltaBlock, this.angle(currentToPrevious, target.packet()),
                this.angle(previousToCurrent, target.packet()),
                this.angle(current, target.packet()));
        velocity.add(deltaBlock);
        phase.add(closest);
        if (this.velocity.size() < raycast || this.phase.size() < raycast)
            return;
        // A batch result of at least 0.375 raises angle; from 3 on, each such batch adds one to
        // rotation.
        if (this.correlation(this.phase, this.velocity, raycast) >= hitbox) {
            this.angle += 1;
            if (this.angle >= 3) {
                rotation += 1;
                // Caps the streak at 3 so one good batch, minus 0.25, drops it below the threshold
                // again.
                angle = 3;
            }
        } else {
            if (rotation > 0.0) {
                // Decays the score by 0.1 per clean batch, never below zero; nbt(.1) is called
                // only once it is zero.
                rotation = Math.max(0.0, rotation - .1);
            } else {
                reduceValue(.1);
            }
            this.angle = Math.max(0, angle - 0.25);
        }
        // Lists are cleared after every full batch, so batches never overlap.
        velocity.clear();
        phase.clear();
    }
}
