/*
 * Keeps the latest PortalCreateEvent whose isUseItem() is false and checks it on the next
 * ServerCommandEvent. The check measures the event's block position against the previous movement
 * sample. It also measures the angle between the opposite face's direction and both the previous
 * and newest look directions. A violation needs the position test and both angle tests to hold;
 * otherwise the value decays by 0.005. lastEvent is cleared after each evaluation, so one stored
 * event is judged at most once.
 */
package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(violation = Violation.SCAFFOLD, variant = "E")
public class WrappedCraftServerProperties extends WrappedServiceProvider {
    private final double maxAngle = Math.toRadians(90);
    PortalCreateEvent lastEvent = null;

    public WrappedCraftServerProperties(PacketPlayOutWindowItems user) {
        super(user);
    }

    @Override
    public void handle(SpawnReason packet, long now) {
        if (packet instanceof PortalCreateEvent) {
            final PortalCreateEvent place = ((PortalCreateEvent) packet);

            if (!place.isUseItem()) {
                // Keeps the latest event whose isUseItem() is false; each one is checked on the next
                // ServerCommandEvent.
                lastEvent = place;
            }
        } else if (packet instanceof ServerCommandEvent && lastEvent != null) {
            final CraftSkullMeta face = toFace(lastEvent.getFace());

            if (face != null) {
                final CraftSkullMeta second = face.getOpposite();
                // X and Z are moved to the block centre and Y stays at the block base; for
                // example, block X 10 becomes 10.5.
                final double x = lastEvent.getPosition().getBlockX() + .5;
                final double y = lastEvent.getPosition().getBlockY();
                final double z = lastEvent.getPosition().getBlockZ() + .5;

                // Horizontal distance from the previous position to the block centre; more than
                // 0.625 counts as invalid.
                final double horizontal = magnitude(new double[]{x - movement.getPrevious().getX(), z - movement.getPrevious().getZ()});
                final double vertical = y - movement.getPrevious().getY();
                // The opposite face's X, Y and Z become the reference vector for both angle
                // measurements.
                final org.bukkit.util.Vector offset = new org.bukkit.util.Vector(second.getX(), second.getY(), second.getZ());

                final float motionAngle = movement.getPrevious().getDirection(-0.001f).angle(offset);
                final float blockAngle = movement.getNewest().getDirection(-0.001f).angle(offset);

                // Because && binds tighter than ||, this reads as: horizontal > 0.625, or
                // (|vertical| >= 2 and vertical != 1), or vertical <= -0.75; for example, vertical
                // -1 is invalid through the last clause alone.
                final boolean invalid = horizontal > 0.625 || absolute(vertical) >= 2 && vertical != 1 || vertical <= -0.75;

                // Both angles must exceed maxAngle, which is 90 degrees as radians (about 1.571),
                // so one turned vector is not enough.
                if (invalid && motionAngle > maxAngle && blockAngle > maxAngle) {
                    addViolation(String.format("A: %.2f dXZ: %.2f dY: %.2f", blockAngle, horizontal, vertical));
                } else {
                    reduceValue(0.005);
                }
            }

            // Cleared whether or not a violation was added, so a later ServerCommandEvent does
            // nothing until another qualifying event arrives.
            lastEvent = null;
        }
    }

    /**
     * Indices 0 to 5 map to DOWN, UP, NORTH, SOUTH, WEST and EAST in that order; any other index,
     * negative ones included, yields UNKNOWN.
     */
    private CraftSkullMeta toFace(final int index) {
        switch (index) {
            case 0:
                return CraftSkullMeta.DOWN;
            case 1:
                return CraftSkullMeta.UP;
            case 2:
                return CraftSkullMeta.NORTH;
            case 3:
                return CraftSkullMeta.SOUTH;
            case 4:
                return CraftSkullMeta.WEST;
            case 5:
                return CraftSkullMeta.EAST;
            default:
                return CraftSkullMeta.UNKNOWN;
        }
    }

    @Override
    public boolean isApplicable() {
        // With no session the check counts as applicable; otherwise printer mode turns it off.
        if (session == null) return true;

        return !settings.getPrinterMode().getValue();
    }
}
