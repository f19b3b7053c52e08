/*
 * Aim-assist check variant G. It tracks yaw and pitch deltas, their change from the previous
 * deltas, and a jerk term. A small pitch step inside a sharp, jerky rotation adds a violation. The
 * last deltas are the state carried between moves.
 */
package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(violation = Violation.AIM_ASSIST,
		variant = "G", punishVl = 5)
public class AttributeInstanceCheck extends WrappedServiceLoader {
	public AttributeInstanceCheck(PacketPlayOutWindowItems session) {
		super(session);
	}
	private float lastYawDelta;
	private float lastPitchDelta;

	@Override
	public void handle(CraftVehicleEnterEvent move, long now) {
		boolean exempt = (this.actions.getAttackTicks() > 200) || (this.movement.justTeleported());
		float yawDelta = Math.abs(move.getNewest().getYaw() - move.getPrevious().getYaw());
		float pitchDelta = Math.abs(move.getNewest().getPitch() - move.getPrevious().getPitch());
		// Acceleration is the change from the last delta, and jerk compares it with the current
		// delta. For example, a last yaw delta of 2 and a current one of 5 give acceleration 3 and
		// jerk 2.
		float yawAcceleration = Math.abs(this.lastYawDelta - yawDelta);
		float pitchAcceleration = Math.abs(this.lastPitchDelta - pitchDelta);
		float yawJerk = Math.abs(yawAcceleration - yawDelta);
		float pitchJerk = Math.abs(pitchAcceleration - pitchDelta);
		boolean whip = pitchAcceleration > 1.0F && yawAcceleration > 1.0F;
		boolean snap = (pitchJerk > 1.0F) || (yawJerk > 1.0F);
		// Every condition must hold. The check is lenient when actions.getAttackTicks() is above 200
		// or movement.justTeleported() is true.
		if ((!exempt) && ((pitchDelta > 0.001F) && (pitchDelta < MIN_PITCH_STEP)) && ((this.lastPitchDelta > 0.001F) && (this.lastPitchDelta < 10.0F)) && (whip) && ((yawDelta > 3.0F) && (this.lastYawDelta > 1.5F)) && (snap)) {
			addViolation(String.format("%.4f", pitchDelta));
		} else {
			reduceValue(0.0001D);
		}
		// The previous deltas are stored after the test on every move, including exempt ones.
		this.lastYawDelta = yawDelta;
		this.lastPitchDelta = pitchDelta;
	}
}
