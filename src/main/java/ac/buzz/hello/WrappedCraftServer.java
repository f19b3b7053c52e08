package ac.buzz.hello;

import java.util.ArrayList;
import java.util.List;

public abstract class WrappedCraftServer extends WrappedServiceProvider {

    /**
     * velocity receives detection - bypass, and angle receives detection, once per accepted event.
     */
    private final List<Integer> velocity;
    private final List<Integer> angle;
    private final int rotation;

    private boolean raycast = true;

    private boolean hitbox = false;

    private boolean collision;

    private boolean teleport;

    public boolean phase = false;

    private Integer bypass;
    private int detection;

    public WrappedCraftServer(PacketPlayOutWindowItems items, int rotation) {
        super(items);
        this.rotation = rotation;
        this.angle = new ArrayList<>(rotation);
        this.velocity = new ArrayList<>(rotation);
    }

    public WrappedCraftServer(PacketPlayOutWindowItems items, int rotation, boolean raycast) {
        this(items, rotation);
        this.raycast = raycast;
    }

    public WrappedCraftServer(PacketPlayOutWindowItems items, int rotation, boolean raycast, boolean b) {
        this(items, rotation, raycast);
        hitbox = b;
    }

    @Override
    public void handle(SpawnReason move, long tick) {
        if (move instanceof PlayerPickupItemEvent) {
            // Skips while teleport is set or material().task() is at most 6.
            if (actions.entity() || actions.task() <= 6 || teleport) return;

            // With hitbox set, values of material() above 600 are ignored.
            if (hitbox && actions.material() > 600) return;

            // Samples are taken only when both the current and previous counts are below 10.
            if (bypass != null && bypass < 10 && detection < 10) {
                // A release resets the count and discards this sample.
                if (collision) {
                    detection = 0;
                    collision = false;
                    return;
                } else if (detection == 0 && raycast) return;

                // The difference between this count and the previous one.
                velocity.add(detection - bypass);
                angle.add(detection);

                // Hand a full sample to the subclass
                if (velocity.size() == rotation) {
                    packet(velocity, angle);

                    velocity.clear();
                    angle.clear();
                }
            }

            // The count is kept as the previous value even when the sample was skipped.
            bypass = detection;
            detection = 0;
        } else if (move instanceof ServerCommandEvent) {
            // Counts ServerCommandEvents between PlayerPickupItemEvents and clears teleport.
            detection++;
            teleport = false;
        } else if (move instanceof PlayerDropItemEvent) {
            if (((PlayerDropItemEvent) move).getStatus() == LingeringPotionSplashEvent.RELEASE_USE_ITEM)
                collision = true;
        } else if (move instanceof PortalCreateEvent) {
            // Suppresses the next PlayerPickupItemEvent until a ServerCommandEvent clears it.
            teleport = true;
        }
    }

    public abstract void packet(List<Integer> velocities, List<Integer> angles);

    @Override
    public boolean isApplicable() {
        // Active only when vector is null or vector.packet() is at most 47.
        if (session == null) return true;

        return session.getProtocolVersion() <= 47;
    }
}
