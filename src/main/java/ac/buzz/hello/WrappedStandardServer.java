package ac.buzz.hello;

import java.util.ArrayList;
import java.util.List;

/**
 * Click-delay checks, the one-list sibling of WrappedCraftServer: each swing adds the number of
 * ServerCommandEvents since the previous swing (under 10), and every full list goes to the subclass.
 */
public abstract class WrappedStandardServer extends WrappedServiceProvider {

    /**
     * Never holds more than sampleSize delays. The same list object is handed over each time and
     * cleared right after, so a subclass must copy it to keep it.
     */
    private final List<Integer> delays;
    private final int sampleSize;

    /**
     * skipZeroDelays set skips delays of 0; combatOnly set ignores swings more than 600 ticks after
     * the last attack on a player.
     */
    private boolean skipZeroDelays = true;

    private boolean combatOnly = false;

    private boolean released;

    private boolean placed;

    public boolean scalesSession = false;

    /**
     * ServerCommandEvents since the last counted swing. Swings ignored for digging, placing or
     * combat do not reset it, so the next delay also covers them.
     */
    private int delay;

    public WrappedStandardServer(PacketPlayOutWindowItems session, int sampleSize) {
        super(session);
        this.sampleSize = sampleSize;
        this.delays = new ArrayList<>(sampleSize);
    }

    public WrappedStandardServer(PacketPlayOutWindowItems session, int sampleSize, boolean skipZeroDelays) {
        this(session, sampleSize);
        this.skipZeroDelays = skipZeroDelays;
    }

    public WrappedStandardServer(PacketPlayOutWindowItems session, int sampleSize, boolean skipZeroDelays, boolean combatOnly) {
        this(session, sampleSize, skipZeroDelays);
        this.combatOnly = combatOnly;
    }

    @Override
    public void handle(SpawnReason packet, long now) {
        if (packet instanceof PlayerPickupItemEvent) {
            // This returns before the count resets, so a swing while digging, within 6 ticks of
            // digging, or in a tick with a placement adds no delay.
            if (actions.isDigging() || actions.getDigTicks() <= 6 || placed) return;

            if (combatOnly && actions.getAttackTicks() > 600) return;

            // Delays of 10 or more are dropped but still reset the count. A pending release stays
            // set past them and discards the next delay under 10.
            if (delay < 10) {
                // A release discards this delay, as in WrappedCraftServer.
                if (released) {
                    delay = 0;
                    released = false;
                    return;
                } else if (delay == 0 && skipZeroDelays) return;

                delays.add(delay);

                // With a sampleSize of 100, the 100th kept delay triggers handleDelays, and the
                // next batch starts empty.
                if (delays.size() == sampleSize) {
                    handleDelays(delays);

                    delays.clear();
                }
            }

            delay = 0;
        } else if (packet instanceof ServerCommandEvent) {
            delay++;
            // A placement only holds back swings until the next flying packet.
            placed = false;
        } else if (packet instanceof PlayerDropItemEvent) {
            if (((PlayerDropItemEvent) packet).getStatus() == LingeringPotionSplashEvent.RELEASE_USE_ITEM)
                released = true;
        } else if (packet instanceof PortalCreateEvent) {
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
