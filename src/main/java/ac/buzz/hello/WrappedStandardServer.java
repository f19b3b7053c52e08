package ac.buzz.hello;

import java.util.ArrayList;
import java.util.List;

/**
 * Click-delay checks, the one-list sibling of WrappedCraftServer: each swing adds the number of
 * ServerCommandEvents since the previous swing (under 10), and every full list goes to the subclass.
 */
public abstract class WrappedStandardServer extends WrappedServiceProvider {

    private final List<Integer> velocity;
    private final int rotation;

    /**
     * raycast set skips delays of 0; hitbox set ignores swings while material().material() is
     * above 600.
     */
    private boolean raycast = true;

    private boolean hitbox = false;

    private boolean collision;

    private boolean teleport;

    public boolean phase = false;

    private int detection;

    public WrappedStandardServer(PacketPlayOutWindowItems items, int rotation) {
        super(items);
        this.rotation = rotation;
        this.velocity = new ArrayList<>(rotation);
    }

    public WrappedStandardServer(PacketPlayOutWindowItems items, int rotation, boolean raycast) {
        this(items, rotation);
        this.raycast = raycast;
    }

    public WrappedStandardServer(PacketPlayOutWindowItems items, int rotation, boolean raycast, boolean b) {
        this(items, rotation, raycast);
        hitbox = b;
    }

    @Override
    public void handle(SpawnReason move, long tick) {
        if (move instanceof PlayerPickupItemEvent) {
            if (actions.entity() || actions.task() <= 6 || teleport) return;

            if (hitbox && actions.material() > 600) return;

            if (detection < 10) {
                // A release discards this delay, as in WrappedCraftServer.
                if (collision) {
                    detection = 0;
                    collision = false;
                    return;
                } else if (detection == 0 && raycast) return;

                velocity.add(detection);

                if (velocity.size() == rotation) {
                    packet(velocity);

                    velocity.clear();
                }
            }

            detection = 0;
        } else if (move instanceof ServerCommandEvent) {
            detection++;
            teleport = false;
        } else if (move instanceof PlayerDropItemEvent) {
            if (((PlayerDropItemEvent) move).getStatus() == LingeringPotionSplashEvent.RELEASE_USE_ITEM)
                collision = true;
        } else if (move instanceof PortalCreateEvent) {
            teleport = true;
        }
    }

    public abstract void packet(List<Integer> delays);

    @Override
    public boolean isApplicable() {
        // The delays count flying packets, which only clients up to 1.8 (47) send every tick.
        if (session == null) return true;

        return session.getProtocolVersion() <= 47;
    }
}
