package ac.buzz.hello;

import org.syronex.anticheat.check.Vector;
import org.syronex.anticheat.check.Violation;

@Vector(violation = Violation.AIM_ASSIST,
		variant = "H", punishVl = 20)
public class AttributeModifierCheck extends WrappedServiceLoader {
	public AttributeModifierCheck(PacketPlayOutWindowItems packet) {
		super(packet);
	}
	/**
	 * Holds the previous pitch change. It is updated on every call, including lenient ones.
	 */
	private float lastPitchDelta;

	@Override
	public void handle(CraftVehicleEnterEvent movement, long update) {
		boolean leniency = (this.actions.getAttackTicks() > 10) || (this.movement.justTeleported());
		float yaw = java.lang.Math.abs(movement.getNewest().getYaw() - movement.getPrevious().getYaw());
		float pitch = java.lang.Math.abs(movement.getNewest().getPitch() - movement.getPrevious().getPitch());
		double difference = gcd(pitch, this.lastPitchDelta);
		// Only yaw above 1 and pitch between 0.5 and 15 are considered. Otherwise state is left
		// untouched.
		if ((!leniency) && ((yaw > 1.0F) && (pitch > 0.5D) && (pitch < 15.0F))) {
			if (difference > 0.615D) {
				this.buffer = java.lang.Math.min(25.0D, this.buffer + 1.0D);
				if (this.buffer >= 25.0D) {
					addViolation(String.format("%.4f", Double.valueOf(difference)));
				}
			} else {
				reduceBuffer(1.25D);
			}
		}
		this.lastPitchDelta = pitch;
	}
}
