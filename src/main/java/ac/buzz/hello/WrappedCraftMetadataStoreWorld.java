/*
 * Checks each PortalCreateEvent against a box around the block at its position. The newest
 * movement position is compared with that box one axis at a time, which gives a horizontal gap and
 * a vertical gap. A violation carrying both gaps is added when the horizontal gap is over 4 or the
 * vertical gap is over 4.7; any other scored packet lowers the value by 0.0125. Packets during
 * teleport, vehicle or non-survival/adventure states are skipped, as are use-item events.
 */
package ac.buzz.hello;

import org.syronex.anticheat.check.NBT;
import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(violation = Violation.REACH, variant = "D", stage = NBT.EXPERIMENTAL)
public class WrappedCraftMetadataStoreWorld extends WrappedServiceProvider {
    public WrappedCraftMetadataStoreWorld(PacketPlayOutWindowItems context) {
        super(context);
    }

    @Override
    public void handle(SpawnReason packet, long lastPacket) {
        if (packet instanceof PortalCreateEvent) {
            PortalCreateEvent event = (PortalCreateEvent) packet;

            boolean loose = movement.teleportedWithin(2) || !abilities.isSurvivalOrAdventure() || movement.inVehicleRecently();
            if (loose || event.isUseItem()) return;

            // Integer block coordinates are shifted by 0.5 on x and z to the block's centre; y
            // stays at the block's floor.
            double x = event.getPosition().getBlockX() + 0.5;
            double y = event.getPosition().getBlockY();
            double z = event.getPosition().getBlockZ() + 0.5;

            CraftHangingBreakEvent blockPosition = new CraftHangingBreakEvent(x, y, z);
            // The box grows by 0.0025 on each axis, plus 0.03 more when
            // movement.getTicksSinceNoPosition() is 3 or less.
            CraftExplosion box = new CraftExplosion(blockPosition, 1.0, 0.0, 1.0).expand(0.0025, 0.0025, 0.0025);
            if (movement.getTicksSinceNoPosition() <= 3)
                box = box.expand(0.03, 0.03, 0.03);

            CraftHangingBreakEvent look = movement.getNewest();

            double xMinimum = 0.0;
            double vMinimum = 0.0;
            double zMinimum = 0.0;
            // The eye is taken as 1.8 above look.getY().
            double eyeHeight = look.getY() + 1.8;
            // Each gap stays 0.0 while the coordinate lies inside the box on that axis, and only
            // one test per axis can hold.
            if (look.getX() < box.getMinX())
                xMinimum = absolute(look.getX() - box.getMinX());
            if (look.getX() > box.getMaxX())
                xMinimum = absolute(look.getX() - box.getMaxX());

            if (eyeHeight < box.getMinY())
                vMinimum = absolute(eyeHeight - box.getMinY());

            if (eyeHeight > box.getMaxY())
                vMinimum = absolute(eyeHeight - box.getMaxY());

            if (look.getZ() < box.getMinZ())
                zMinimum = absolute(look.getZ() - box.getMinZ());
            if (look.getZ() > box.getMaxZ())
                zMinimum = absolute(look.getZ() - box.getMaxZ());

            // Example: gaps of 3.0 on x and 4.0 on z give a horizontal reach of 5.0, which is over
            // 4 and flags.
            double reach = Math.sqrt(xMinimum * xMinimum + zMinimum * zMinimum);
            double vReach = vMinimum;

            if (reach > 4 || vReach > 4.7)
                addViolation(String.format("h: %.4f v: %.4f", reach, vReach));
            else
                reduceValue(0.0125);
        }
    }
}
