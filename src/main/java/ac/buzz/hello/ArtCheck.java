/*
 * Fly check variant C. On the tick the player leaves the ground, it compares the vertical delta
 * with the jump motion plus 0.1 per jump-boost level. The eligibility test excludes moves near
 * liquids, webs, climbables, slime, vehicles, teleports, explosions and step-ups. A bad takeoff
 * schedules main-thread work that grows buffer up to settings.getFlyCCancelVl(), then sets the
 * player back or adds a violation. Unflagged moves decay instead.
 */
package ac.buzz.hello;

import org.syronex.anticheat.Packet;
import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(violation = Violation.FLY,
		minimum = -2.0D, variant = "C",
		punishVl = 8)
public class ArtCheck extends WrappedServiceHandle{
	public ArtCheck(PacketPlayOutWindowItems packet) {
		super(packet);
	}

	@Override
	public boolean isApplicable() {
		// Without a session this always returns true.
		if (this.session == null){
			return true;
		}
		// With a session present, the check applies only to clients at or below Packet.v1_16.
		return this.session.getClientVersion().isAtMost(
				Packet.v1_16);
	}

	@Override
	public void handle(CraftVehicleEnterEvent move, long update) {
		CraftHangingBreakEvent to = move.getNewest();
		CraftHangingBreakEvent from = move.getPrevious();
		double delta = move.getDeltaY();
		double expected = JUMP_MOTION + move.getJumpBoost() * 0.1F;
		// A pending velocity excludes the move only when it matches delta. Moves that start and
		// end on the SIXTY_FOURTH grid are skipped only as step-ups, that is, with a recent step
		// collision and delta at most 0.6.
		boolean eligible = this.movement.getMoves() > 5
				&& this.movement.getWarmupTicks() > 20 && (
						!this.movement.getVelocity().isPending()
						|| !this.movement.getVelocity().matchesDeltaY(delta))
				&& !this.movement.teleportedWithin(2)
				&& (!(delta <= expected) || this.movement.getTicksSinceBlockAbove() > 10)
				&& this.movement.getTicksSinceLiquid() > 10
				&& !this.movement.inVehicleRecently()
				&& this.movement.getTicksSinceNearWeb() > 10
				&& this.movement.getTicksSinceClimbable() > 10
				&& this.movement.getTicksSinceSlime() > 10
				&& !this.movement.flightAllowedRecently()
				&& (from.getY() % SIXTY_FOURTH != 0.0
						|| to.getY() % SIXTY_FOURTH != 0.0
						|| this.movement.getTicksSinceStepCollision() > 10
						|| !(delta <= 0.6))
				&& !this.movement.getExplosion().isActive();
		// A block overhead within 10 ticks clears buffer, so earlier evidence is not carried past
		// it.
		if (this.movement.getTicksSinceBlockAbove() <= 10) {
			this.buffer = 0.0D;
		}
		// The 0.03 slack applies only when from.getY() is off the 0.015625 grid and
		// movement.getTicksSinceNoPosition() is at most 3. Otherwise 1.0E-15 leaves room for rounding only.
		double tolerance = from.getY() % SIXTY_FOURTH != 0.0 && this.movement.getTicksSinceNoPosition() <= 3 ? 0.03D : 1.0E-15D;
		double deviation = absolute(delta - expected);
		boolean invalidJump = !to.isOnGround() && from.isOnGround() && delta >= 0.0D
				&& deviation > tolerance;
		if (eligible && invalidJump) {
			// delta, deviation and tolerance are captured when the task is scheduled, while buffer
			// and movement are read when it runs.
			CraftTeam.runOnMainThread(() -> {
				boolean noBoatNearby = !this.movement.isNearBoat();
				if (noBoatNearby) {
					// Because deviation already exceeds tolerance, this branch means delta is
					// above expected by more than tolerance.
					if (delta > expected - tolerance) {
						double boost = 1.0D;
						if (delta % SIXTY_FOURTH == 0.0) {
							boost = 0.5D;
						}
						// buffer is capped at settings.getFlyCCancelVl(), so the check below fires once
						// the cap is reached.
						this.buffer = Math.min((Double) this.settings.getFlyCCancelVl().getValue(), this.buffer + boost);
						if (this.buffer >= (Double) this.settings.getFlyCCancelVl().getValue()) {
							// At the cap, setback always runs, but the violation is recorded only
							// when getSlimeTicks() is at least 5.
							if (this.actions.getSlimeTicks() >= 5) {
								addViolation(String.format("%.3f %.3f %d", delta,
										this.movement.getVelocity().getVelocityY(),
										this.movement.getVelocity().getMoves()));
							}
							setback();
						} else if (delta > expected) {
							setback();
						}
					} else {
						// Low jumps add 50 times the deviation, clamped to between 1 and 1.9:
						// deviation 0.02 adds 1.0, 0.03 adds 1.5, and 0.05 adds 1.9.
						double increment = Math.max(1.0D, deviation * 50.0D);
						this.buffer = Math.min((Double) this.settings.getFlyCCancelVl().getValue(), this.buffer
								+ Math.min(1.9D, increment));
						if (this.buffer >= (Double) this.settings.getFlyCCancelVl().getValue()) {
							setback(String.format("%.3f %.3f %d", delta,
									this.movement.getVelocity().getVelocityY(), this.movement.getVelocity().getMoves()));
						}
					}
				}
				debug(String.format(
						"deltaY: %.4f diff: %.4f maxDiff: %.2f posY: %.2f std: %d tp: %d kbTicks: %d above: %d maybeAbove: %d kbY: %.2f pending: %b",
						delta, deviation, tolerance,
								to.getY(),
								this.movement.getTicksSinceNoPosition(),
								this.movement.getTicksSinceTeleport(),
								this.movement.getVelocity().getMoves(),
								this.movement.getTicksSinceHeadHit(),
								this.movement.getTicksSinceBlockAbove(),
								this.movement.getVelocity().getVelocityY(),
								this.movement.getVelocity().isPending()));
			});
		} else if (this.movement.isServerGround() || (Boolean) this.settings.getFlyCDecayInAir().getValue()) {
			reduceAll(0.025D);
		}
	}
}
