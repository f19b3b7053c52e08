package ac.buzz.hello;

import org.syronex.anticheat.AntiCheat;
import org.syronex.anticheat.Packet;
import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(violation = Violation.REACH, variant = "A", punishVl = 8, minimum = -1.0)
public class WrappedCraftMetadataStorePlayer extends WrappedServiceProvider {
    private CraftCreatureSpawnEvent targetBox;
    private CraftPlayerChangedWorldEvent target;

    public WrappedCraftMetadataStorePlayer(PacketPlayOutWindowItems context) {
        super(context);
    }

    @Override
    public boolean isApplicable() {
        return session == null || session.getClientVersion().isAtMost(Packet.v1_16);
    }

    @Override
    public void handle(SpawnReason packet, long lastPacket) {
        if (packet instanceof BlockFertilizeEvent) {
            BlockFertilizeEvent event = (BlockFertilizeEvent) packet;
            // Returns early unless this is an ATTACK and neither movement.teleportedWithin(2) holds
            // nor abilities.isSurvivalOrAdventure() is false.
            boolean exempt = movement.teleportedWithin(2) || !abilities.isSurvivalOrAdventure();
            if (event.getAction() != BrewingStandFuelEvent.ATTACK || exempt) return;
            target = entities.getTrackedEntities().get(actions.getTargetId());
            PacketPlayOutWindowItems targetData = AntiCheat.getInstance().getPlayerData().get(actions.getTargetId());
            // A missing box or missing targetData ends the step; the session is marked
            // (setHitboxCollision) only when targetData exists and the id is non-negative.
            if (target == null || targetData == null) {
                if (targetData != null && !actions.isNoEntity() && actions.getTargetId() >= 0)
                    session.setHitboxCollision(true);
                return;
            }
            if (targetData.getMovement().inVehicleRecently() || movement.inVehicleRecently()) return;
            // The target box grows by 0.1 and then 0.005 on each axis, plus 0.03 more when
            // movement.getTicksSinceNoPosition() is 3 or less.
            CraftCreatureSpawnEvent targetHitbox = target.getHitbox().expand(0.1, 0.1, 0.1).expand(0.005, 0.005, 0.005);
            if (movement.getTicksSinceNoPosition() <= 3)
                targetHitbox = targetHitbox.expand(0.03, 0.03, 0.03);
            targetBox = targetHitbox;
        } else if (packet instanceof ServerCommandEvent && targetBox != null) {
            CraftHangingBreakEvent to = movement.getNewest();
            CraftHangingBreakEvent from = movement.getPrevious();

            Double minimumReach = null;

            // Two eye heights are tried by default and four when
            // session.getClientVersion().isAtLeast(Packet.v1_9) holds.
            float[] heights = new float[]{1.62F, 1.54F};
            if (session.getClientVersion().isAtLeast(Packet.v1_9))
                heights = new float[]{1.62F, 1.54F, 0.4F, 1.27F};
            // Pass 0 uses the rotation of from and pass 1 the one of to, so both the
            // previous and the current look are tested.
            for (int i = 0; i <= 1; i++) {
                boolean shift = i == 1;
                float yaw = shift ? to.getYaw() : from.getYaw();
                float pitch = shift ? to.getPitch() : from.getPitch();
                for (float height : heights) {
                    CraftHangingPlaceEvent eye = new CraftHangingPlaceEvent(from.getX(), from.getY() + height, from.getZ());
                    CraftHangingPlaceEvent look = getLook(yaw, pitch);
                    // Each ray is 6.0 blocks long along the look direction.
                    CraftHangingPlaceEvent end = eye.add(look.x * 6.0, look.y * 6.0, look.z * 6.0);
                    CraftHangingPlaceEvent collision = targetBox.calculateIntercept(eye, end);
                    // An eye inside the box is a reach of 0.0, below any earlier hit distance.
                    if (targetBox.contains(eye))
                        minimumReach = 0.0;
                    else if (collision != null) {
                        double distance = eye.distanceTo(collision);
                        minimumReach = minimumReach != null ? Math.min(minimumReach, distance) : distance;
                    }
                }
            }

            // A miss is either no hit on any ray or a closest hit beyond settings.getReachMaxRange().
            boolean missCheat = minimumReach == null || minimumReach > settings.getReachMaxRange().getValue();
            if (missCheat) {
                // A total miss is excused when settings.getReachOnlyCancelHitboxes() holds: no message
                // is sent and only the session is marked (setHitboxCollision).
                boolean killauraCanMiss = settings.getReachOnlyCancelHitboxes().getValue() && minimumReach == null;
                // buffer is capped at settings.getReachThreshold(), so one miss at the cap triggers again.
                buffer = Math.min(settings.getReachThreshold().getValue(), buffer + 1.0);
                if (buffer >= settings.getReachThreshold().getValue()) {
                    if (!killauraCanMiss)
                        addViolation(String.format("R: %s T: %d\n%s %s\nlS: %d",
                                minimumReach != null ? minimumReach.toString() : "Hit was out of the HitBox", movement.getTicksSinceTeleport(),
                                String.format("x: %.2f y: %.2f z: %.2f", to.getX(), to.getY(), to.getZ()),
                                String.format("tX: %.2f tY: %.2f tZ: %.2f", (targetBox.minX + targetBox.maxX) / 2.0, (targetBox.minY + targetBox.maxY) / 2.0, (targetBox.minZ + targetBox.maxZ) / 2.0), target.ticksSinceConfirmed
                        ));
                    if (settings.getReachCancelHit().getValue() || killauraCanMiss)
                        session.setHitboxCollision(true);
                }
            } else {
                reduceValue(0.001);
                reduceBuffer(settings.getReachThresholdDecay().getValue());
                // A hit lowers buffer by settings.getReachThresholdDecay(), never below zero.
                buffer = Math.max(0.0, buffer - settings.getReachThresholdDecay().getValue());
            }

            // Both are cleared so each target box is tested against only one following
            // ServerCommandEvent.
            target = null;
            targetBox = null;
        }
    }

    public static CraftHangingPlaceEvent getLook(float yaw, float pitch) {
        return getLookPitchFirst(pitch, yaw);
    }

    // Unit look direction for the given rotation angles (in degrees).
    public static CraftHangingPlaceEvent getLookPitchFirst(float pitch, float yaw) {
        // 0.017453292F is pi/180, turning degrees into radians, and 3.1415927F is pi.
        float cos = CraftMetadata.cos(-yaw * 0.017453292F - 3.1415927F);
        float sin = CraftMetadata.sin(-yaw * 0.017453292F - 3.1415927F);
        float horizontal = -CraftMetadata.cos(-pitch * 0.017453292F);
        float vertical = CraftMetadata.sin(-pitch * 0.017453292F);
        return new CraftHangingPlaceEvent(sin * horizontal, vertical, cos * horizontal);
    }
}
