package ac.buzz.hello;

import java.util.ArrayList;
import java.util.List;

public abstract class WrappedCraftServer extends WrappedServiceProvider {

    /**
     * delayChanges receives delay - lastDelay, and delays receives delay, once per accepted swing.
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

    public WrappedCraftServer(PacketPlayOutWindowItems session, int sampleSize) {
        super(session);
        this.sampleSize = sampleSize;
        this.delays = new ArrayList<>(sampleSize);
        this.delayChanges = new ArrayList<>(sampleSize);
    }

    public WrappedCraftServer(PacketPlayOutWindowItems session, int sampleSize, boolean skipZeroDelays) {
        this(session, sampleSize);
        this.skipZeroDelays = skipZeroDelays;
    }

    public WrappedCraftServer(PacketPlayOutWindowItems session, int sampleSize, boolean skipZeroDelays, boolean combatOnly) {
        this(session, sampleSize, skipZeroDelays);
        this.combatOnly = combatOnly;
    }

    @Override
    public void handle(SpawnReason packet, long now) {
        if (packet instanceof PlayerPickupItemEvent) {
            // Skips while digging, while actions.getDigTicks() is at most 6, or while placed is
            // set.
            if (actions.isDigging() || actions.getDigTicks() <= 6 || placed) return;

            // With combatOnly set, swings more than 600 ticks after the last attack on a player are
            // ignored.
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
        } else if (packet instanceof ServerCommandEvent) {
            // Counts ServerCommandEvents between PlayerPickupItemEvents and clears placed.
            delay++;
            placed = false;
        } else if (packet instanceof PlayerDropItemEvent) {
            if (((PlayerDropItemEvent) packet).getStatus() == LingeringPotionSplashEvent.RELEASE_USE_ITEM)
                released = true;
        } else if (packet instanceof PortalCreateEvent) {
            // Suppresses the next PlayerPickupItemEvent until a ServerCommandEvent clears it.
            placed = true;
        }
    }

    public abstract void handleDelays(List<Integer> delayChanges, List<Integer> delays);

    @Override
    public boolean isApplicable() {
        // Active only when session is null or the protocol version is at most 47 (1.8).
        if (session == null) return true;

        return session.getProtocolVersion() <= 47;
    }
}
