package ac.buzz.hello;

import org.syronex.anticheat.Packet;
import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(
   violation = Violation.VELOCITY
,	variant = "A"
,	minimum = -2.0D
,	punishVl = 5
)
public class NamingEnumeration extends WrappedServiceHandle {
   public NamingEnumeration(PacketPlayOutWindowItems items) {
      super(items);
   }

   /**
    * The check applies when there is no session; otherwise getClientVersion().isAtMost(v1_16) decides.
    */
   @Override
   public boolean isApplicable() {
      return this.session == null || this.session.getClientVersion().isAtMost(Packet.v1_16);
   }

   @Override
   public void handle(CraftVehicleEnterEvent event, long timestamp) {
      double deltaY = event.getDeltaY();
      // 0 when the player is in a state where the check applies, 1 otherwise
      int exempt = this.movement.getMoves() > 5 && !this.movement.justTeleported() && (!this.movement.teleportedWithin(2) || deltaY != 0.0D)
            && !this.movement.flightAllowedRecently() && !this.movement.inVehicleRecently() && this.movement.getTicksSinceClimbable() > 10
            && this.movement.getTicksSinceLiquid() > 10 && this.movement.getTicksSinceNearWeb() > 10 && this.movement.getTicksSinceSlime() > 10
            && this.movement.getTicksSinceHeadHit() > 5 && this.movement.getWarmupTicks() > 10 && !this.movement.getExplosion().isActive()
            && !(this.movement.getVelocity().getVelocityY() <= 0.0D) && this.movement.getTicksSinceHorizontalCollision() > 5 ? 0 : 1;
      // Nothing is checked or decayed while movement.getVelocity().isPending() is false.
      if (this.movement.getVelocity().isPending()) {
         double expected = this.movement.getVelocity().getVelocityY();
         double difference = Math.abs(deltaY - expected);
         // The threshold is read from the config entry on every call, so config changes apply at
         // once.
         double threshold = (Double)settings.getVelocityTolerance().getValue();
         // Adds 0.05 of tolerance while movement.getTicksSinceNoPosition() is 3 or less.
         if (this.movement.getTicksSinceNoPosition() <= 3) {
            threshold += 0.05D;
         }

         // Jump motion grows by 0.1 per potion level, e.g. potion 2 gives about 0.62.
         double jumpMotion = JUMP_MOTION + event.getJumpBoost() * 0.1F;
         // A flag needs exempt 0 and a miss of both the expected and the jump motion by more than
         // threshold.
         if (exempt == 0 && difference > threshold && this.absolute(deltaY - jumpMotion) > threshold) {
            if (this.movement.getVelocity().getMoves() <= 1) {
               // The increase is clamped to 1..2, e.g. a difference of 0.06 gives 1.2.
               double increase = Math.min(2.0D, Math.max(1.0D, difference * 20.0D));
               // The buffer never goes above the configured maximum, so reaching it triggers the
               // report.
               this.buffer = Math.min((Double)settings.getVelocityThreshold().getValue(), this.buffer + increase);
               if (this.buffer >= (Double)settings.getVelocityThreshold().getValue()) {
                  // Reports deltaY as a percent of expected, e.g. 0.5 against 0.4 gives "125.0".
                  this.addViolation(String.format("%.1f", deltaY / expected * 100.0D));
               }
            }
         } else {
            // If nothing is flagged, values decay; the second step is 0.125 or 0.75 depending on
            // movement.getVelocity().getMoves().
            this.reduceValue(0.025D);
            this.reduceBuffer(this.movement.getVelocity().getMoves() <= 1 ? 0.125D : 0.75D);
         }
      }
   }

   @Override
   public void handle(Object event, long timestamp) {
      // Bridges the untyped callback; any other event type throws ClassCastException.
      this.handle((CraftVehicleEnterEvent)event, timestamp);
   }
}
