package ac.buzz.hello;

import org.bukkit.enchantments.Enchantment;
import org.syronex.anticheat.Packet;
import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(violation = Violation.JESUS, variant = "A", punishable = false)
public class WrappedCraftNote extends WrappedServiceHandles {
    public WrappedCraftNote(PacketPlayOutWindowItems context) {
        super(context);
    }

    private double lastDeltaXZ;

    private int liquidTicks;

    @Override
    public boolean isApplicable() {
        return session == null || session.getClientVersion().isAtMost(Packet.v1_12);
    }

    @Override
    public void handle(CraftVehicleEnterEvent packet, long time) {
        boolean laggy = movement.getMoves() <= 5 || movement.getWarmupTicks() <= 10 || movement.flightAllowedRecently() || movement.justTeleported() || movement.inVehicleRecently() || movement.getVelocity().isPending() || movement.getExplosion().isActive();

        double deltaXZ = packet.getDeltaXZ();

        float minimumWalkingSpeed = 0.8F;
        float minimumFlyingSpeed = 0.02F;
        float depthStrider = 0.0F;

        if (session.getPlayer().getInventory().getBoots() != null)
            depthStrider = session.getPlayer().getInventory().getBoots().getEnchantmentLevel(Enchantment.DEPTH_STRIDER);

        if (session.getPlayer().getInventory().getHelmet() != null)
            depthStrider = Math.max(depthStrider, session.getPlayer().getInventory().getHelmet().getEnchantmentLevel(Enchantment.DEPTH_STRIDER));

        // The depth strider level is capped at 3 and halved when packet.getPrevious().isOnGround() is false.
        if (depthStrider > 3.0F)
            depthStrider = 3.0F;

        if (!packet.getPrevious().isOnGround())
            depthStrider *= 0.5F;

        if (depthStrider > 0.0F) {
            // Blends toward 0.54600006 by level/3; level 3 gives exactly 0.54600006 and level 1.5
            // gives about 0.673.
            minimumWalkingSpeed += (0.54600006F - minimumWalkingSpeed) * depthStrider / 3.0F;
            minimumFlyingSpeed = (float) (minimumFlyingSpeed + (abilities.getMovementSpeed() * 1.0D - minimumFlyingSpeed) * depthStrider / 3.0D);
        }

        // Predicts this deltaXZ from the last one (lastDeltaXZ) times the walking factor plus flying
        // speed plus a 0.014 margin.
        double predicted = lastDeltaXZ * minimumWalkingSpeed + minimumFlyingSpeed + 0.014D;
        double offset = deltaXZ - predicted;

        double max = settings.getJesusTolerance().getValue();
        // Allows 0.125 more while actions.getBucketTicks() is 5 or less.
        if (actions.getBucketTicks() <= 5)
            max += 0.125D;

        if (!laggy && liquidTicks >= 1 && offset > max) {
            // Each violation adds at least 1 or offset*10 (an offset of 0.3 adds 3), capped at
            // settings.getJesusCancelVl().
            buffer = Math.min(settings.getJesusCancelVl().getValue(), buffer + Math.max(1, offset * 10.0D));
            if (buffer >= settings.getJesusCancelVl().getValue())
                setback();
        } else
            reduceBuffer(0.05);

        // liquidTicks counts consecutive ticks in liquid (movement.getTicksSinceLiquid() <= 1); the test
        // above needs at least one.
        liquidTicks = movement.getTicksSinceLiquid() <= 1 ? liquidTicks + 1 : 0;

        // The stored value is floored at 0.085.
        lastDeltaXZ = Math.max(0.085D, deltaXZ);
    }
}
