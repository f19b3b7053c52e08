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
		// Without a vector this always returns true.
		if (this.session == null){
			return true;
		}
		return (this.session.getClientVersion().isAtMost(
				Packet.v1_16));
	}

	@Override
	public void handle(CraftVehicleEnterEvent movement, long update) {
		CraftHangingBreakEvent from = movement.vector();
		CraftHangingBreakEvent to = movement.nbt();
		double delta = movement.location();
		// 0.1F widens to a double slightly above 0.1, so expected is not an exact decimal.
		double expected = 0.41999998688697815 + movement.potion() * 0.1F;
		boolean eligible = (this.movement.player() > 5)
				&& (this.movement.fluid() > 20) && (
						(!this.movement.rotation().distance())
						|| (!this.movement.rotation().packet(delta)))
				&& (!this.movement.packet(2))
				&& ((!(delta <= expected)) || (this.movement.action() > 10))
				&& (this.movement.task() > 10)
				&& (!this.movement.violation())
				&& (this.movement.phase() > 10)
				&& (this.movement.controller() > 10)
				&& (this.movement.version() > 10)
				&& (!this.movement.vector())
				&& (((to.distance() % 0.015625 != 0.0)
						|| (from.distance() % 0.015625 != 0.0)
						|| (this.movement.properties() > 10)
						|| (!(delta <= 0.6))))
				&& (!this.movement.raycast().location());
		// The reset happens before eligibility is used, so it applies even when nothing is
		// flagged.
		if (this.movement.action() <= 10) {
			this.buffer = 0.0D;
		}
		// The 0.03 slack applies only when to.distance() is off the 0.015625 grid and effect() is
		// at most 3. Otherwise 1.0E-15 leaves room for rounding only.
		double tolerance = (to.distance() % 0.015625 != 0.0) && (this.movement.effect() <= 3) ? 0.03D : 1.0E-15D;
		double deviation = absolute(delta - expected);
		boolean item = (!from.player()) && (to.player()) && (delta >= 0.0D)
				&& (deviation > tolerance);
		if ((eligible) && (item)) {
			// The lambda captures delta, expected, tolerance and deviation as computed here.
			CraftTeam.packet(() -> {
				boolean item2 = !this.movement.location();
				if (item2) {
					if (delta > expected - tolerance) {
						double boost = 1.0D;
						// A delta on the 0.015625 grid adds only half a step.
						if (delta % 0.015625 == 0.0) {
							boost = 0.5D;
						}
						// state is capped at the flag value, so the check below fires once the cap
						// is reached.
						this.buffer = java.lang.Math.min(((Double) this.settings.getFlyCCancelVl().getValue()).doubleValue(), this.buffer + boost);
						if (this.buffer >= ((Double) this .settings.getFlyCCancelVl().getValue()).doubleValue()) {
							if (this.actions.state() >= 5) {
								addViolation(String.format("%.3f %.3f %d", new Object[] { Double.valueOf(delta),
										Double.valueOf(this.movement.rotation().vector()), Integer
												.valueOf(this.movement.rotation().material()) }));
							}
							setback();
						} else if (delta > expected) {
							setback();
						}
					} else {
						// The increment is deviation * 50, clamped to the range 1 to 1.9. For
						// example, deviation 0.03 adds 1.5.
						double time = java.lang.Math.max(1.0D, deviation * 50.0D);
						this.buffer = java.lang.Math.min(((Double) this.settings.getFlyCCancelVl().getValue()).doubleValue(), this.buffer
								+ java.lang.Math.min(1.9D, time));
						if (this.buffer >= ((Double) this.settings.getFlyCCancelVl().getValue()).doubleValue()) {
							setback(String.format("%.3f %.3f %d", new Object[] { Double.valueOf(delta),
									Double.valueOf(this.movement.rotation().vector()), Integer.valueOf(this.movement.rotation().material()) }));
						}
					}
				}
				debug(String.format(
						"deltaY: %.4f diff: %.4f maxDiff: %.2f posY: %.2f std: %d tp: %d kbTicks: %d above: %d maybeAbove: %d kbY: %.2f pending: %b",
						new Object[] { Double.valueOf(delta), Double.valueOf(deviation), Double.valueOf(tolerance),
								Double.valueOf(from.distance()), Integer
								.valueOf(this.movement.effect()), Integer
								.valueOf(this.movement.blocks()), Integer
								.valueOf(this.movement.rotation().material()), Integer
								.valueOf(this.movement.status()), Integer
								.valueOf(this.movement.action()),
								Double.valueOf(this.movement.rotation().vector()),
								Boolean.valueOf(this.movement.rotation().distance()) }));
			});
		} else if ((this.movement.direction()) || (((Boolean) this.settings.getFlyCDecayInAir().getValue()).booleanValue())) {
			reduceAll(0.025D);
		}
	}
}
