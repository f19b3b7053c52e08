package ac.buzz.hello;

import java.util.ArrayList;
import java.util.List;

/**
 * Click-delay checks, the one-list sibling of WrappedCraftServer: each swing adds the number of
 * ServerCommandEvents since the previous swing (under 10), and every full list goes to the subclass.
 */
public abstract class WrappedStandardServer extends WrappedServiceProvider {

    private final List<Integer> delays;
    private final int sampleSize;

    /**
     * raycast set skips delays of 0; hitbox set ignores swings while material().material() is
     * above 600.
     */
    private boolean skipZeroDelays = true;

    private boolean combatOnly = false;

    private boolean released;

    private boolean placed;

    public boolean scalesSession = false;

    private int delay;

    public WrappedStandardServer(PacketPlayOutWindowItems items, int rotation) {
        super(items);
        this.sampleSize = rotation;
        this.delays = new ArrayList<>(rotation);
    }

    public WrappedStandardServer(PacketPlayOutWindowItems items, int rotation, boolean raycast) {
        this(items, rotation);
        this.skipZeroDelays = raycast;
    }

    public WrappedStandardServer(PacketPlayOutWindowItems items, int rotation, boolean raycast, boolean b) {
        this(items, rotation, raycast);
        combatOnly = b;
    }

    @Override
    public void handle(SpawnReason move, long tick) {
        if (move instanceof PlayerPickupItemEvent) {
            if (actions.isDigging() || actions.getDigTicks() <= 6 || placed) return;

            if (combatOnly && actions.getAttackTicks() > 600) return;

            if (delay < 10) {
                // A release discards this delay, as in WrappedCraftServer.
                if (released) {
                    delay = 0;
                    released = false;
                    return;
                } else if (delay == 0 && skipZeroDelays) return;

                delays.add(delay);

                if (delays.size() == sampleSize) {
                    handleDelays(delays);

                    delays.clear();
                }
            }

            delay = 0;
        } else if (move instanceof ServerCommandEvent) {
            delay++;
            placed = false;
        } else if (move instanceof PlayerDropItemEvent) {
            if (((PlayerDropItemEvent) move).getStatus() == LingeringPotionSplashEvent.RELEASE_USE_ITEM)
                released = true;
        } else if (move instanceof PortalCreateEvent) {
            placed = true;
        }
    }

    public abstract void handleDelays(List<Integer> delays);

    @Override
    public boolean isApplicable() {
        // The delays count flying packets, which only clients up to 1.8 (47) send every tick.
        if (session == null) return true;

        return session.getProtocolVersion() <= 47;
    }
}
