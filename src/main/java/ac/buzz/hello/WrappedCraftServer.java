package ac.buzz.hello;

import java.util.ArrayList;
import java.util.List;

public abstract class WrappedCraftServer extends WrappedServiceProvider {

    /**
     * velocity receives detection - bypass, and angle receives detection, once per accepted event.
     */
    private final List<Integer> delayChanges;
    private final List<Integer> delays;
    private final int sampleSize;

    private boolean skipZeroDelays = true;

    private boolean combatOnly = false;

    private boolean released;

    private boolean placed;

    public boolean scalesSession = false;

    private Integer lastDelay;
    private int delay;

    public WrappedCraftServer(PacketPlayOutWindowItems items, int rotation) {
        super(items);
        this.sampleSize = rotation;
        this.delays = new ArrayList<>(rotation);
        this.delayChanges = new ArrayList<>(rotation);
    }

    public WrappedCraftServer(PacketPlayOutWindowItems items, int rotation, boolean raycast) {
        this(items, rotation);
        this.skipZeroDelays = raycast;
    }

    public WrappedCraftServer(PacketPlayOutWindowItems items, int rotation, boolean raycast, boolean b) {
        this(items, rotation, raycast);
        combatOnly = b;
    }

    @Override
    public void handle(SpawnReason move, long tick) {
        if (move instanceof PlayerPickupItemEvent) {
            // Skips while teleport is set or material().task() is at most 6.
            if (actions.isDigging() || actions.getDigTicks() <= 6 || placed) return;

            // With hitbox set, values of material() above 600 are ignored.
            if (combatOnly && actions.getAttackTicks() > 600) return;

            // Samples are taken only when both the current and previous counts are below 10.
            if (lastDelay != null && lastDelay < 10 && delay < 10) {
                // A release resets the count and discards this sample.
                if (released) {
                    delay = 0;
                    released = false;
                    return;
                } else if (delay == 0 && skipZeroDelays) return;

                // The difference between this count and the previous one.
                delayChanges.add(delay - lastDelay);
                delays.add(delay);

                // Hand a full sample to the subclass
                if (delayChanges.size() == sampleSize) {
                    handleDelays(delayChanges, delays);

                    delayChanges.clear();
                    delays.clear();
                }
            }

            // The count is kept as the previous value even when the sample was skipped.
            lastDelay = delay;
            delay = 0;
        } else if (move instanceof ServerCommandEvent) {
            // Counts ServerCommandEvents between PlayerPickupItemEvents and clears teleport.
            delay++;
            placed = false;
        } else if (move instanceof PlayerDropItemEvent) {
            if (((PlayerDropItemEvent) move).getStatus() == LingeringPotionSplashEvent.RELEASE_USE_ITEM)
                released = true;
        } else if (move instanceof PortalCreateEvent) {
            // Suppresses the next PlayerPickupItemEvent until a ServerCommandEvent clears it.
            placed = true;
        }
    }

    public abstract void handleDelays(List<Integer> velocities, List<Integer> angles);

    @Override
    public boolean isApplicable() {
        // Active only when vector is null or vector.packet() is at most 47.
        if (session == null) return true;

        return session.getProtocolVersion() <= 47;
    }
}
