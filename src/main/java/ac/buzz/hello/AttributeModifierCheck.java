/*
 * Aim-assist check variant H. It takes the gcd of the current and previous pitch deltas, raises
 * buffer when the gcd is above 0.615, and adds a violation once buffer reaches 25.
 */
package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(violation = Violation.AIM_ASSIST,
		variant = "H", punishVl = 20)
public class AttributeModifierCheck extends WrappedServiceLoader {
	public AttributeModifierCheck(PacketPlayOutWindowItems session) {
		super(session);
	}
	private float lastPitchDelta;

	@Override
	public void handle(CraftVehicleEnterEvent move, long now) {
		boolean exempt = (this.actions.getAttackTicks() > 10) || (this.movement.justTeleported());
		float yawDelta = Math.abs(move.getNewest().getYaw() - move.getPrevious().getYaw());
		float pitchDelta = Math.abs(move.getNewest().getPitch() - move.getPrevious().getPitch());
		double gcd = gcd(pitchDelta, this.lastPitchDelta);
		// Only yaw above 1 and pitch between 0.5 and 15 are considered. Otherwise buffer is left
		// untouched.
		if ((!exempt) && ((yawDelta > 1.0F) && (pitchDelta > 0.5D) && (pitchDelta < 15.0F))) {
			if (gcd > 0.615D) {
				// buffer is capped at 25, so once it is full every further hit adds a violation,
				// while each miss lowers it by 1.25.
				this.buffer = Math.min(25.0D, this.buffer + 1.0D);
				if (this.buffer >= 25.0D) {
					addViolation(String.format("%.4f", gcd));
				}
			} else {
				reduceBuffer(1.25D);
			}
		}
		// lastPitchDelta is updated on every move, exempt or not, so the next gcd always uses the
		// latest pitch.
		this.lastPitchDelta = pitchDelta;
	}
}
